/*
 * Receives the outcome of an authorization request: a failure object or a parsed result.
 */
package com.solrolix.library.core;

import com.solrolix.library.entity.AuthResult;

public interface AuthService$AuthCallBack {
    void onFailure(Object error);

    void onResponse(AuthResult authResult);
}
