/*
 * Stand-in for the app maker's update server: getLastUpdate answers the version it is given,
 * and the APK it names downloads from here.
 */
package stubs;

import com.google.gson.JsonObject;

import java.io.IOException;

public class UpdateStandIn extends HttpStandIn {
    public UpdateStandIn(String version, int forceUpdate, String updateContent, byte[] apk) throws IOException {
        server.createContext("/api/", exchange -> {
            if (!exchange.getRequestURI().getPath().endsWith("/getLastUpdate")) {
                reply(exchange, 404, "");
                return;
            }
            JsonObject result = new JsonObject();
            result.addProperty("version", version);
            result.addProperty("forceUpdate", forceUpdate);
            result.addProperty("updateContent", updateContent);
            result.addProperty("url", url() + "/download/app.apk");
            JsonObject model = new JsonObject();
            model.addProperty("status", "success");
            model.add("result", result);
            reply(exchange, 200, model.toString());
        });
        server.createContext("/download/app.apk", exchange -> reply(exchange, 200, apk));
        start();
    }

    /**
     * The base the app's update_server setting takes
     */
    public String apiBase() {
        return url() + "/api/";
    }
}
