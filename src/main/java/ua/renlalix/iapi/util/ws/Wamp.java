package ua.renlalix.iapi.util.ws;

import org.codehaus.jackson.type.TypeReference;

/**
 * The main interface of the WampClient package,
 * represents the Wamp client.
 */
public interface Wamp {

	/**
	 * callback for Wamp connection result
	 */
	interface ConnectionHandler {
		/**
		 * Invoked when the Wamp connection has been established.
		 */
		void onOpen();
		/**
		 * Invoked when the Wamp connection has been closed.
		 */
		void onClose(int code, String reason);
	}
	
	/**
	 * callback for Wamp event subscription
	 */
	interface EventHandler {
		/**
		 * Invoked when the Wamp event has been received.
		 *
		 * @param topic event URI
		 * @param event event payload
		 */
		void onEvent(String topic, Object event);
	}
	
	/**
	 * callback for Wamp call result
	 */
	interface CallHandler {
		/**
		 * Invoked when the Wamp call result has been received.
		 *
		 * @param result call result payload
		 */
		void onResult(Object result);
		/**
		 * Invoked when the error has been received to Wamp call. 
		 *
		 * @param errorUri error URI
		 * @param errorDesc error description
		 */
		void onError(String errorUri, String errorDesc);
	}
	
	/**
	 * Connects to the Wamp server.
	 * 
	 * @param wsUri WebSocket URI
	 * @param connectionHandler connection handler
	 */
	void connect(String wsUri, ConnectionHandler connectionHandler);
	
	/**
	 * Connects to the Wamp server using advanced client options. See
	 * {@link WampOptions} for a list of supported parameters and how they influence the
	 * client.
	 * 
	 * @param wsUri  WebSocket URI
	 * @param connectionHandler  callback to invoke on connect
	 * @param wampOptions Wamp options
	 */
	void connect(String wsUri, ConnectionHandler connectionHandler, WampOptions wampOptions);
	
	/**
	 * Closes the Wamp connection.
	 */
	void disconnect();

	/**
	 * Determines if connected
	 * @return true if connected, false otherwise
	 */
	boolean isConnected();
	
	/**
	 * Registers a prefix for the given URI. Calling this method is
	 * semantically equivalent to sending a Wamp PREFIX message.
	 * 
	 * @param curie
	 * @param uri server URI
	 */
	void prefix(String curie, String uri);
	
	/**
	 * Subscribes this client to receive events for given topic URI
	 * and supply an event handler to dispatch the event to when
	 * such is delivered by the server.
	 * 
	 * @param topicUri
	 * @param eventType event POJO type
	 * @param eventHandler event handler
	 */
	void subscribe(String topicUri, Class<?> eventType, EventHandler eventHandler);

	/**
	 * Subscribes this client to receive events for given topic URI
	 * and supply an event handler to dispatch the event to when
	 * such is delivered by the server.
	 * 
	 * @param topicUri
	 * @param eventType event POJO type
	 * @param eventHandler event handler
	 */
	void subscribe(String topicUri, TypeReference<?> eventType, EventHandler eventHandler);

	/**
	 * Publishes an event to given topic URI.
	 * 
	 * @param topicUri
	 * @param event event payload
	 */
	void publish(String topicUri, Object event);
	
	/**
	 * Calls a RPC defined by the server at the endpoint referenced by
	 * provided procUri. This call is asynchronously performed and the client
	 * must supply a callback (CallHandler) to process call result.
	 * 
	 * @param procUri
	 * @param resultType call result POJO type
	 * @param resultHandler call result callback 
	 * @param args call arguments
	 */
	void call(String procUri, Class<?> resultType, CallHandler resultHandler, Object ... args);

	/**
	 * Calls a RPC defined by the server at the endpoint referenced by
	 * provided procUri. This call is asynchronously performed and the client
	 * must supply a callback (CallHandler) to process call result.
	 * 
	 * @param procUri
	 * @param resultType call result POJO type
	 * @param resultHandler call result callback 
	 * @param args call arguments
	 */
	void call(String procUri, TypeReference<?> resultType, CallHandler resultHandler, Object ... args);

	/**
	 * Unsubscribe from receiving events for given topic URI on the client
	 * side.
	 * 
	 * @param topicUri
	 */
	void unsubscribe(String topicUri);
	
	/**
	 * Unsubscribe from all URIs events.
	 */
	void unsubscribe();
}
