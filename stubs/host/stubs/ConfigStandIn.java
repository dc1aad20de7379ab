/*
 * Stand-in for the app maker's config server (ServerApp): stores each user's configs by alias and
 * returns them, the list of a user's aliases, the default config and the announcement. Requests
 * are POST data=AES(JSON {user_code, alias, value, token}), answers {"data": AES(JSON)}, AES in
 * ServerApp's own order (its iv as the AES key, its key as the AES iv). A request without data is
 * answered in plain JSON; one it cannot read, with an encrypted refusal.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrolix.library.utils.AesCBC;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class ConfigStandIn extends HttpStandIn {
    private final String key;
    private final String iv;
    /**
     * user_code -> alias -> value
     */
    private final Map<String, Map<String, String>> configs = new ConcurrentHashMap<>();

    public ConfigStandIn(String key, String iv, String defaultConfig, String announcement) throws IOException {
        this.key = key;
        this.iv = iv;
        post("/index/auth/set_user_config", request -> {
            configs.computeIfAbsent(text(request, "user_code"), user -> new LinkedHashMap<>())
                    .put(text(request, "alias"), text(request, "value"));
            return answer(1, "saved");
        });
        post("/index/auth/get_user_config", request -> {
            String value = configs.getOrDefault(text(request, "user_code"), Map.of()).get(text(request, "alias"));
            if (value == null) {
                return answer(0, "no config");
            }
            JsonObject answer = answer(1, "ok");
            answer.addProperty("value", value);
            return answer;
        });
        post("/index/auth/get_user_config_list", request -> {
            JsonArray list = new JsonArray();
            configs.getOrDefault(text(request, "user_code"), Map.of()).keySet().forEach(list::add);
            JsonObject answer = answer(1, "ok");
            answer.add("list", list);
            return answer;
        });
        post("/index/auth/get_defualt_config", request -> {
            JsonObject answer = answer(1, "ok");
            answer.addProperty("value", defaultConfig);
            return answer;
        });
        server.createContext("/index/auth/announcement", exchange -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("announcement_link", url() + "/announcement.txt");
            reply(exchange, 200, answer.toString());
        });
        server.createContext("/announcement.txt", exchange -> reply(exchange, 200, announcement));
        start();
    }

    private void post(String path, Function<JsonObject, JsonObject> action) {
        server.createContext(path, exchange -> {
            String data = form(exchange).get("data");
            if (data == null) {
                reply(exchange, 200, answer(0, "no data").toString());
                return;
            }
            JsonObject answer;
            try {
                answer = action.apply(JsonParser.parseString(AesCBC.getInstance().decrypt(data, "utf-8", iv, key)).getAsJsonObject());
            } catch (Exception e) {
                answer = answer(0, "bad data");
            }
            replyEncrypted(exchange, answer, iv, key);
        });
    }

    private static String text(JsonObject request, String name) {
        return request.get(name).getAsString();
    }

    private static JsonObject answer(int status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        return answer;
    }
}
