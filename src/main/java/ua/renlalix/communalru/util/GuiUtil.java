/*
 * Constants used by GuiBuider: field indexes into a ':'-split option part, and the type keywords
 * found at the start of each part.
 */
package ua.renlalix.communalru.util;

public class GuiUtil {
	
	public static final int PART_TYPE = 0;
	public static final int PART_ID = 1;
	public static final int PART_NAME = 2;
	public static final int PART_OPTIONS = 3;
	public static final String TYPE_EDIT = "text";
	public static final String TYPE_SELECT = "select";
	public static final String TYPE_CONST = "const";
	
}
