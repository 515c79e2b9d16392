/*
 * Application subclass that holds a process-wide static WebSocketConnection and a flag recording
 * whether an operation is running.
 */
package ua.renlalix.iapi;

import android.app.Application;

import ua.renlalix.iapi.util.ws.WebSocketConnection;

public class ApplicationIAPI extends Application {
	
	public static WebSocketConnection wsConnection;
	
	private boolean operationRunning;

	public boolean isOperationRunning() {
		return operationRunning;
	}

	public void setOperationRunning(boolean operationRunning) {
		this.operationRunning = operationRunning;
	}
}
