/*
 * Answers OkHttp proxy challenges for ServerApp requests by resending the failed request with a
 * Basic Proxy-Authorization header. The header is built from the app's proxy user and password,
 * read fresh on each challenge.
 */
package unnamed;

import com.solrolix.library.core.ServerApp;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class ServerProxyAuthenticator implements Authenticator {
    final ServerApp app;
    public ServerProxyAuthenticator(ServerApp app) {
        this.app = app;
    }
    @Override public final Request authenticate(Route route, Response response) {
        String credential = Credentials.basic(ServerApp.getProxyUser(app), ServerApp.getProxyPassword(app));
        return response.request().newBuilder()
                .header("Proxy-Authorization", credential)
                .build();
    }
}
