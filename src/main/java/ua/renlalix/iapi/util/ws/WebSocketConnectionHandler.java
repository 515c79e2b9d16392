package ua.renlalix.iapi.util.ws;

/**
 * Callbacks of a {@link WebSocketConnection}. They are called on the Android main thread.
 * Subclasses override only the callbacks they need; all of them do nothing here.
 */
public class WebSocketConnectionHandler {

	/**
	 * The opening handshake has completed.
	 */
	public void onOpen() {
	}

	/**
	 * A text message has been received.
	 */
	public void onTextMessage(String payload) {
	}

	/**
	 * The connection has been closed, or could not be opened. Called once per connect.
	 *
	 * @param code WebSocket close code (1000 normal, 1006 lost, -1 never connected)
	 * @param reason close reason or error text, may be empty
	 */
	public void onClose(int code, String reason) {
	}
}
