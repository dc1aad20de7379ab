/*
 * Callback for the background heartbeat, reporting poll updates with the card end time and expiry
 * with a token, result and code.
 */
package com.solrolix.library.core;

import com.solrolix.library.entity.AuthResult;

public interface AuthService$AuthHeartbeatCallBack {
    void onExpire(String token, AuthResult info, int code);

    void onPoll(long cardEndTime);
}
