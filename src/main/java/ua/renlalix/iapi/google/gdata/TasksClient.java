/*
 * A client that authenticates only by OAuth token, giving the base class a null application and a
 * null service name.
 */
package ua.renlalix.iapi.google.gdata;

public class TasksClient extends GDataClient {

    public static final String TYPE = "Manage your tasks";

    public TasksClient(String authToken) {
        super(null, null);
        setOauthToken(authToken);
    }
}
