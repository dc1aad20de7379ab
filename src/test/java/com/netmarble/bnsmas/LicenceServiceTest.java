/*
 * Drives the AuthService singleton against a local licence server that decrypts each request with
 * the same key and IV and always refuses it. The tests cover the refusal of a card and the
 * heartbeat that reports expiry. They also check routing through an authenticating proxy, and send
 * crafted responses straight into AuthResponseCallback to check each error text and how the token
 * and card end time are cleared. The last test checks how the remaining card time is shown. Each
 * test calls init again on the shared singleton, so state carries over between tests unless a test
 * resets it.
 */
package com.netmarble.bnsmas;

import com.google.gson.JsonObject;
import com.solrolix.library.core.AuthService;
import com.solrolix.library.core.AuthService$AuthCallBack;
import com.solrolix.library.core.AuthService$AuthHeartbeatCallBack;
import com.solrolix.library.entity.AuthResult;
import com.solrolix.library.utils.AesCBC;
import com.solrolix.library.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import stubs.LicenceStandIn;
import stubs.ProxyStandIn;
import unnamed.AuthResponseCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * AuthService against the licence stand-in, which always refuses
 */
@RunWith(AppTestRunner.class)
public class LicenceServiceTest {
    private static final String KEY = "k3Y-0123456789ab";
    private static final String IV = "iV-fedcba9876543";

    /**
     * What the callback got: the refusal (an AuthResult or a text), or "granted"
     */
    private static final class Answer implements AuthService$AuthCallBack {
        /**
         * Set from whichever thread runs the callback, and read by the test thread in await.
         */
        final AtomicReference<Object> value = new AtomicReference<>();

        @Override
        public void onFailure(Object error) {
            value.set(error);
        }

        @Override
        public void onResponse(AuthResult authResult) {
            value.set("granted");
        }

        Object await() {
            // Spins the main looper for up to 20 s until a callback has fired.
            Screens.waitUntil(() -> value.get() != null);
            // Clearing the value makes the next await wait for a fresh answer, which lets one
            // Answer collect several answers in a row.
            return value.getAndSet(null);
        }
    }

    private static AuthService init(String server) {
        AuthService auth = AuthService.getInstance();
        // Re-initialises the shared singleton with the given server. The version "1.0.0" is the
        // value the request later carries.
        auth.init(RuntimeEnvironment.getApplication(), null, null, server, 3, "1.0.0", KEY, IV);
        return auth;
    }

    @Test
    public void cardRequestIsEncryptedSignedAndRefused() throws Exception {
        try (LicenceStandIn licence = new LicenceStandIn(KEY, IV)) {
            AuthService auth = init(licence.url());
            Answer answer = new Answer();
            auth.sendAuth("CARD-1", answer);
            // 401 (not 400): the stand-in decrypted the request and found its signature right
            AuthResult refusal = (AuthResult) answer.await();
            assertEquals(401, refusal.getCode());
            assertEquals("卡密不存在", auth.getErrorMsg(refusal.getCode()));
            JsonObject request = licence.requests.get(0);
            assertEquals("CARD-1", request.get("card").getAsString());
            assertEquals("1.0.0", request.get("version").getAsString());
            // A refused card leaves the service unauthenticated.
            assertFalse(auth.isAuth());
        }
    }

    @Test
    public void heartbeatPollsTheRefusingServerAndReportsExpiry() throws Exception {
        try (LicenceStandIn licence = new LicenceStandIn(KEY, IV)) {
            AuthService auth = init(licence.url());
            Answer answer = new Answer();
            auth.sendAuth("CARD-2", answer);
            answer.await();
            AtomicReference<Object[]> expired = new AtomicReference<>();
            auth.startHeartbeat(new AuthService$AuthHeartbeatCallBack() {
                @Override
                public void onExpire(String card, AuthResult info, int code) {
                    expired.set(new Object[]{card, info});
                }

                @Override
                public void onPoll(long cardEndTime) {
                }
            });
            try {
                Screens.waitUntil(() -> expired.get() != null);
            } finally {
                // Stopped in finally so polling does not outlive the test, even when the wait
                // times out.
                auth.stopHearbeat();
            }
            // Two requests: the sendAuth call plus exactly one heartbeat poll before expiry was
            // reported.
            assertEquals(2, licence.requests.size());
            assertEquals("CARD-2", expired.get()[0]);
            assertEquals(401, ((AuthResult) expired.get()[1]).getCode());
        }
    }

    @Test
    public void proxySettingsRouteTheRequestThroughTheProxyWithCredentials() throws Exception {
        try (LicenceStandIn licence = new LicenceStandIn(KEY, IV);
             ProxyStandIn proxy = new ProxyStandIn("bot", "s3cret")) {
            AuthService auth = init(licence.url());
            auth.setProxy("127.0.0.1", proxy.port(), "bot", "s3cret");
            // setProxy only stores the address and credentials; this switch is what turns the
            // proxy on.
            auth.setProxyRadio(true);
            Answer answer = new Answer();
            auth.sendAuth("CARD-3", answer);
            assertEquals(401, ((AuthResult) answer.await()).getCode());
            // The proxy asked for credentials once, and the request went through after that, so
            // the client answered the challenge with the given user and password.
            assertEquals(1, proxy.challenged);
            // Only the card request passed through the proxy, addressed by its full URL.
            assertEquals(List.of(licence.url() + "/index/auth/card"), proxy.forwarded);
        }
    }

    private static Response response(String body) {
        // Response.Builder requires a request. This URL is never contacted because the response is
        // handed to the callback directly.
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(body, null)).build();
    }

    private static Response encrypted(String json) throws Exception {
        // The JSON is encrypted with the test key and IV. Newlines the encoder may insert are
        // stripped, and the result is wrapped in the "data" envelope the callback decrypts.
        return response("{\"data\":\"" + AesCBC.getInstance().encrypt(json, "utf-8", KEY, IV).replace("\n", "") + "\"}");
    }

    @Test
    public void responseCallbackRefusesBadAnswersAndClearsTheToken() throws Exception {
        // Port 1 is never contacted, since only the callback is exercised.
        AuthService auth = init("http://127.0.0.1:1");
        Answer answer = new Answer();
        AuthResponseCallback callback = new AuthResponseCallback(auth, answer);
        // Three malformed bodies in turn: one that isn't JSON, JSON with no data field, and a data
        // field that does not decrypt under the key. Each gives its own text.
        callback.onResponse(null, response("Service Unavailable"));
        assertEquals("驗證返回數據無效！", answer.await());
        callback.onResponse(null, response("{\"msg\":\"busy\"}"));
        assertEquals("驗證數據格式化失敗！", answer.await());
        callback.onResponse(null, response("{\"data\":\"bm90IGFlcw==\"}"));
        assertEquals("驗證數據格式化失敗2！", answer.await());

        AuthService.setToken(auth, "t");
        AuthService.setCardEndTime(auth, 12345);
        callback.onResponse(null, encrypted("{\"code\":402,\"msg\":\"expired\"}"));
        assertEquals(402, ((AuthResult) answer.await()).getCode());
        // Code 402 clears the token but keeps the card end time.
        assertEquals("", auth.getToken());
        assertEquals(12345, AuthService.getCardEndTime(auth));

        AuthService.setToken(auth, "t");
        callback.onResponse(null, encrypted("{\"code\":403,\"msg\":\"other device\"}"));
        assertEquals(403, ((AuthResult) answer.await()).getCode());
        assertEquals("", auth.getToken());
        // Code 403 clears both the token and the card end time.
        assertEquals(0, AuthService.getCardEndTime(auth));

        callback.onFailure(null, new IOException("timeout"));
        // A network IOException reaches the callback as the timeout text.
        assertEquals("驗證連接超時！", answer.await());
    }

    @Test
    public void remainingCardTimeReadsAsMinutesHoursOrDays() {
        AuthService auth = AuthService.getInstance();
        int now = Utils.getTime();
        // +30 s: the minutes are whole ones, counted a moment later
        AuthService.setCardEndTime(auth, now + 45 * 60 + 30);
        assertEquals("45分鐘", auth.getCardMinutesOfTwoStr());
        AuthService.setCardEndTime(auth, now + (2 * 60 + 5) * 60 + 30);
        assertEquals("2小時5分鐘", auth.getCardMinutesOfTwoStr());
        // 3 days 4 h 10 min shows only days and hours; the minutes are dropped once days appear.
        AuthService.setCardEndTime(auth, now + (3 * 1440 + 4 * 60 + 10) * 60 + 30);
        assertEquals("3天4小時", auth.getCardMinutesOfTwoStr());
        // Resets the singleton's end time so later tests don't inherit it.
        AuthService.setCardEndTime(auth, 0);
    }
}
