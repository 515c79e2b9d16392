package ua.renlalix.iapi.util.ws;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.net.URI;
import java.net.URISyntaxException;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Client WebSocket connection (ws:// or wss://) built on the Java-WebSocket library. The socket
 * runs on the library's own thread; every callback of the handler is posted to the Android main
 * thread. One connection object serves one connect at a time.
 */
public class WebSocketConnection {

	private static final String TAG = "WebSocketConnection";

	/**
	 * Socket connect timeout in ms, so an unreachable host ends in onClose.
	 */
	private static final int CONNECT_TIMEOUT = 10000;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private volatile Client client;

	/**
	 * Starts connecting in the background. The result comes through the handler: onOpen, then
	 * onTextMessage for each message, and onClose once at the end (also when the connection
	 * could not be opened).
	 *
	 * @throws URISyntaxException if wsUri is not a ws:// or wss:// URI with a host
	 * @throws IllegalStateException if this object is still connected or connecting
	 */
	public void connect(String wsUri, WebSocketConnectionHandler wsHandler) throws URISyntaxException {
		if (isConnected()) {
			throw new IllegalStateException("already connected");
		}
		URI uri = new URI(wsUri);
		String scheme = uri.getScheme();
		if (!"ws".equalsIgnoreCase(scheme) && !"wss".equalsIgnoreCase(scheme)) {
			throw new URISyntaxException(wsUri, "scheme must be ws or wss");
		}
		if (uri.getHost() == null) {
			throw new URISyntaxException(wsUri, "no host");
		}
		Client c = new Client(uri, wsHandler);
		client = c;
		c.connect();
	}

	/**
	 * Closes the connection (or stops a connect under way). The handler then gets onClose.
	 */
	public void disconnect() {
		Client c = client;
		if (c != null) {
			c.closeRequested = true;
			c.close();
		}
	}

	/**
	 * True from connect until the connection is closed or disconnect is called, including while
	 * the connection is still being opened.
	 */
	public boolean isConnected() {
		Client c = client;
		if (c == null || c.closeRequested) {
			return false;
		}
		ReadyState state = c.getReadyState();
		return state == ReadyState.NOT_YET_CONNECTED || state == ReadyState.OPEN;
	}

	/**
	 * Library client that hands its events to the main thread.
	 */
	private class Client extends WebSocketClient {

		private final WebSocketConnectionHandler wsHandler;

		volatile boolean closeRequested;

		Client(URI uri, WebSocketConnectionHandler wsHandler) {
			super(uri, new Draft_6455(), null, CONNECT_TIMEOUT);
			this.wsHandler = wsHandler;
		}

		@Override
		public void onOpen(ServerHandshake handshake) {
			// disconnect() during the handshake: close now, the handler gets only onClose
			if (closeRequested) {
				close();
				return;
			}
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					if (wsHandler != null) {
						wsHandler.onOpen();
					}
				}
			});
		}

		@Override
		public void onMessage(final String message) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					if (wsHandler != null) {
						wsHandler.onTextMessage(message);
					}
				}
			});
		}

		@Override
		public void onClose(final int code, final String reason, boolean remote) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					if (wsHandler != null) {
						wsHandler.onClose(code, reason == null ? "" : reason);
					}
				}
			});
		}

		@Override
		public void onError(Exception ex) {
			// onClose follows, with the error text as reason when the connection failed
			Log.w(TAG, "WebSocket error: " + ex);
		}
	}
}
