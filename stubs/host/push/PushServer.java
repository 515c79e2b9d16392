/*
 * Replacement for the bank's push server (PushService.PUSH_URL): a WebSocket server on 127.0.0.1
 * whose clients listen on /listen/p24_<sha1 of login>. The bank's replacement hands it what
 * happens to a customer (a new invoice, a balance change) and it sends that customer's channel
 * the message as JSON.
 */
package push;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicLong;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONObject;

import ua.renlalix.websockets.utils.WSUtil;

public final class PushServer extends WebSocketServer {

	private static PushServer instance;
	private final AtomicLong ids = new AtomicLong(1);

	private PushServer() {
		super(new InetSocketAddress("127.0.0.1", 0));
		setReuseAddr(true);
	}

	/** The running server (started on first use). */
	public static synchronized PushServer get() {
		if (instance == null) {
			instance = new PushServer();
			instance.start();
			while (instance.getPort() <= 0)
				Thread.onSpinWait();
		}
		return instance;
	}

	/** The address of the channels, to which the channel name is appended. */
	public String url() {
		return "ws://127.0.0.1:" + getPort() + "/listen/p24_";
	}

	/** Whether someone listens on the login's channel. */
	public boolean listening(String login) {
		String path = "/listen/p24_" + WSUtil.AeSimpleSHA1.makeChannel(login);
		for (WebSocket ws : getConnections())
			if (path.equals(ws.getResourceDescriptor()) && ws.isOpen())
				return true;
		return false;
	}

	/** Sends a message of the given type (with its own id, or a new one) to the login's channel. */
	public long send(String login, String type, JSONObject message) {
		try {
			long id = message.has("id") ? message.getLong("id") : ids.incrementAndGet();
			message.put("type", type);
			message.put("id", String.valueOf(id));
			String path = "/listen/p24_" + WSUtil.AeSimpleSHA1.makeChannel(login);
			for (WebSocket ws : getConnections())
				if (path.equals(ws.getResourceDescriptor()) && ws.isOpen())
					ws.send(message.toString());
			System.out.println("[push] to " + login + ": " + message);
			return id;
		} catch (Exception ex) {
			throw new IllegalStateException(ex);
		}
	}

	@Override
	public void onOpen(WebSocket conn, ClientHandshake handshake) {
	}

	@Override
	public void onClose(WebSocket conn, int code, String reason, boolean remote) {
	}

	@Override
	public void onMessage(WebSocket conn, String message) {
	}

	@Override
	public void onError(WebSocket conn, Exception ex) {
		ex.printStackTrace();
	}

	@Override
	public void onStart() {
	}
}
