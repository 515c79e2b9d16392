/*
 * Minimal contract for anything the UI can display through show().
 */
package ua.renlalix.iapi.ui;

public interface IWindow {
	public void show();

}
