/*
 * Stand-in for the app maker's crash report server: accepts each uploaded trace and keeps it.
 */
package stubs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReportStandIn extends HttpStandIn {
    public final List<String> reports = new CopyOnWriteArrayList<>();

    public ReportStandIn() throws IOException {
        server.createContext("/api/report", exchange -> {
            String upload = new String(body(exchange), StandardCharsets.UTF_8);
            if (!"POST".equals(exchange.getRequestMethod()) || !upload.contains("name=\"trace\"")) {
                reply(exchange, 400, "");
                return;
            }
            reports.add(upload);
            reply(exchange, 200, "{\"status\":\"success\"}");
        });
        start();
    }

    public String reportUrl() {
        return url() + "/api/report";
    }
}
