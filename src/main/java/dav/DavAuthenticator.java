package dav;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers a server's 401 with Basic credentials of the WebDAV account. With no account set, or when
 * the same credentials were already refused, it gives up and the 401 reaches the caller. The account
 * is read from the settings kindle.dav.user and kindle.dav.password (Java system properties).
 */
public final class DavAuthenticator implements Authenticator {
    public static String user = System.getProperty("kindle.dav.user");
    public static String password = System.getProperty("kindle.dav.password");

    @Override
    public Request authenticate(Route route, Response response) {
        if (user == null || password == null) {
            return null;
        }
        String credential = Credentials.basic(user, password);
        if (credential.equals(response.request().header("Authorization"))) {
            return null;
        }
        return response.request().newBuilder().header("Authorization", credential).build();
    }
}
