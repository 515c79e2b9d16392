package ua.renlalix.iapi.util.ws;

/**
 * Options of a WebSocket connection. Base class of {@link WampOptions}; it has no settings of its
 * own, so every connection uses the defaults of {@link WebSocketConnection}.
 */
public class WebSocketOptions {

}
