package ua.renlalix.iapi.util.ws;

/**
 * Configuration options for Wamp connections.
 */
public class WampOptions extends WebSocketOptions {

}
