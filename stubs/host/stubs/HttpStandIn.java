/*
 * Base of the stand-ins for the app maker's HTTP servers: a JDK HttpServer on 127.0.0.1 at a
 * free port, one handler per path.
 */
package stubs;

import com.google.gson.JsonObject;
import com.solrolix.library.utils.AesCBC;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public abstract class HttpStandIn implements AutoCloseable {
    protected final HttpServer server;

    protected HttpStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    }

    protected void start() {
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    protected static byte[] body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /**
     * The fields of an application/x-www-form-urlencoded body
     */
    protected static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : new String(body(exchange), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    /**
     * Answers {"data": AES(answer)} with the given AES key and iv, as the maker's servers do
     */
    protected static void replyEncrypted(HttpExchange exchange, JsonObject answer, String aesKey, String aesIv) throws IOException {
        try {
            JsonObject body = new JsonObject();
            body.addProperty("data", AesCBC.getInstance().encrypt(answer.toString(), "utf-8", aesKey, aesIv).replace("\n", ""));
            reply(exchange, 200, body.toString());
        } catch (Exception e) {
            reply(exchange, 500, "");
        }
    }

    protected static void reply(HttpExchange exchange, int status, String text) throws IOException {
        reply(exchange, status, text.getBytes(StandardCharsets.UTF_8));
    }

    protected static void reply(HttpExchange exchange, int status, byte[] data) throws IOException {
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
