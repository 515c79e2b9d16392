/*
 * Contract for fields that choose one id from a list.
 */
package ua.renlalix.communal.model;

import java.util.List;
import java.util.Map;

public interface IListProperty extends Property{
	
	String getSelectedId();
	
	List<Map<String,String>> getList();
}
