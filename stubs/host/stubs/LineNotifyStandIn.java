/*
 * Stand-in for LINE Notify: takes a message posted with a bearer token and keeps it.
 */
package stubs;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LineNotifyStandIn extends HttpStandIn {
    /**
     * "token message" of each notice received
     */
    public final List<String> messages = new CopyOnWriteArrayList<>();

    public LineNotifyStandIn() throws IOException {
        server.createContext("/api/notify", exchange -> {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            Map<String, String> fields = form(exchange);
            if (auth == null || !auth.startsWith("Bearer ") || auth.length() == 7 || !fields.containsKey("message")) {
                reply(exchange, 401, "{\"status\":401}");
                return;
            }
            messages.add(auth.substring(7) + " " + fields.get("message"));
            reply(exchange, 200, "{\"status\":200}");
        });
        start();
    }

    public String notifyUrl() {
        return url() + "/api/notify";
    }
}
