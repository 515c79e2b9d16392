/*
 * Holds the authentication and HTTP transport used by GData clients and stamps each request with
 * the protocol version, the authorization and an optional User-Agent header. The Authorization
 * value comes from ClientLogin, a preset header or an OAuth token, and whichever was set last is
 * the one used.
 */
package ua.renlalix.iapi.google.gdata;

import com.google.api.client.extensions.android2.AndroidHttp;
import com.google.api.client.googleapis.auth.clientlogin.ClientLogin;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpTransport;

import java.io.IOException;

public abstract class GDataClient {

    private static final String HEADER_PREFIX_OAUTH = "OAuth ";

    /**
     * Static, so every client shares one transport; reinitHttpTransport replaces it for all of
     * them.
     */
    private static HttpTransport transport;
    private String application;
    private String authTokenHeader;
    private String oauthToken;
    private String service;

    public GDataClient(String application, String service) {
        this.application = application;
        this.service = service;
    }

    protected HttpTransport getTransport() {
        if (transport == null) {
            transport = AndroidHttp.newCompatibleTransport();
        }
        return transport;
    }

    public void reinitHttpTransport() {
        transport = AndroidHttp.newCompatibleTransport();
    }

    public final void clientlogin(String login, String password) throws IOException {
        ClientLogin clogin = new ClientLogin();
        // The service name doubles as the ClientLogin token type.
        clogin.authTokenType = service;
        clogin.username = login;
        clogin.password = password;
        clogin.transport = getTransport();
        clogin.applicationName = application;

        ClientLogin.Response cresp = clogin.authenticate();

        authTokenHeader = cresp.getAuthorizationHeaderValue();
    }

    protected final void addDefaultHeders(HttpRequest request) {
        if (application != null) {
            request.getHeaders().setUserAgent(application);
        }
        request.getHeaders().put("GData-Version", "3.0");
        // Sent on every request, carrying the value left by the last authentication step.
        request.getHeaders().put("Authorization", authTokenHeader);
    }


    protected final String getAuthTokenHeader() {
        return authTokenHeader;
    }

    protected final void setAuthTokenHeader(String header) {
        authTokenHeader = header;
    }


    protected final String getApplication() {
        return application;
    }


    public final String getOauthToken() {
        return oauthToken;
    }

    protected final void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
        // For a token abc the header becomes OAuth abc, which replaces any ClientLogin header.
        authTokenHeader = HEADER_PREFIX_OAUTH + oauthToken;
    }

}
