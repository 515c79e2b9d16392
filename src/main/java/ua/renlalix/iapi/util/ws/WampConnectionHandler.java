package ua.renlalix.iapi.util.ws;

/**
 * Convenience no-op implementation of ConnectionHandler interface.
 */
public class WampConnectionHandler implements Wamp.ConnectionHandler {
		
	/**
	 * Subclasses override only the callbacks they need; both do nothing.
	 */
	@Override
	public void onOpen() {
	}

	@Override
	public void onClose(int code, String reason) {
	}
}
