/*
 * Answers OkHttp proxy authentication challenges by repeating the failed request with a Basic
 * Proxy-Authorization header built from the AuthService's proxy user and password.
 */
package unnamed;

import com.solrolix.library.core.AuthService;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class AuthProxyAuthenticator implements Authenticator {
    final AuthService service;
    
    public AuthProxyAuthenticator(AuthService service) {
        this.service = service;
    }
    
    /**
     * The credentials are read on each challenge, so updated values in the service apply to the
     * next retry.
     */
    @Override public final Request authenticate(Route route, Response response) {
        String credential = Credentials.basic(AuthService.getProxyUser(service), AuthService.getProxyPassword(service));
        return response.request().newBuilder()
                .header("Proxy-Authorization", credential)
                .build();
    }
}
