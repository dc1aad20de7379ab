/*
 * Ignores both outcomes of the re-authentication that AuthPollTask sends; the loop checks
 * service.isAuth() afterwards instead.
 */
package unnamed;

import com.solrolix.library.core.AuthService$AuthCallBack;
import com.solrolix.library.entity.AuthResult;

final class NoOpAuthCallback implements AuthService$AuthCallBack {
    final AuthPollTask poller;
    NoOpAuthCallback(AuthPollTask poller) {
        this.poller = poller;
    }
    @Override public final void onResponse(AuthResult result) {
    }
    @Override public final void onFailure(Object error) {
    }
}
