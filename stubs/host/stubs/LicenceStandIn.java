/*
 * Stand-in for the app maker's licence server. It never grants: every card request is checked
 * (AES with the app's key and iv, signature) and answered with a refusal code and message, in
 * the form AuthResponseCallback reads: {"data": AES(JSON AuthResult)}.
 */
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrolix.library.utils.AesCBC;
import com.solrolix.library.utils.MD5Helper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LicenceStandIn extends HttpStandIn {
    /**
     * The decrypted requests received
     */
    public final List<JsonObject> requests = new CopyOnWriteArrayList<>();

    public LicenceStandIn(String key, String iv) throws IOException {
        server.createContext("/index/auth/card", exchange -> {
            JsonObject answer = new JsonObject();
            try {
                String data = form(exchange).get("data");
                JsonObject request = JsonParser.parseString(AesCBC.getInstance().decrypt(data, "utf-8", key, iv)).getAsJsonObject();
                requests.add(request);
                String signature = MD5Helper.encrypt16(request.get("dev").getAsString() + request.get("time").getAsString()
                        + request.get("win").getAsString() + request.get("card").getAsString());
                if (!signature.equals(request.get("signature").getAsString())) {
                    answer.addProperty("code", 400);
                    answer.addProperty("msg", "signature mismatch");
                } else if (request.get("card").getAsString().isEmpty()) {
                    answer.addProperty("code", 400);
                    answer.addProperty("msg", "no card");
                } else {
                    answer.addProperty("code", 401);
                    answer.addProperty("msg", "card unknown");
                }
            } catch (Exception e) {
                answer.addProperty("code", 400);
                answer.addProperty("msg", "bad request");
            }
            replyEncrypted(exchange, answer, key, iv);
        });
        start();
    }
}
