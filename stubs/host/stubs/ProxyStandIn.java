/*
 * Stand-in for an HTTP proxy that asks for credentials (the licence settings' proxy): a plain
 * forward proxy on 127.0.0.1 that answers 407 until a request carries the right
 * Proxy-Authorization, then forwards it to the server its URL names and relays the answer.
 */
package stubs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProxyStandIn extends HttpStandIn {
    /**
     * The URLs forwarded, and how many requests were answered 407
     */
    public final List<String> forwarded = new CopyOnWriteArrayList<>();
    public volatile int challenged;

    public ProxyStandIn(String user, String password) throws IOException {
        String credentials = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.ISO_8859_1));
        server.createContext("/", exchange -> {
            byte[] data = body(exchange);
            URI target = exchange.getRequestURI();
            if (!credentials.equals(exchange.getRequestHeaders().getFirst("Proxy-Authorization"))) {
                challenged++;
                exchange.getResponseHeaders().set("Proxy-Authenticate", "Basic realm=\"proxy\"");
                reply(exchange, 407, "");
                return;
            }
            if (!target.isAbsolute()) {
                reply(exchange, 400, "");
                return;
            }
            HttpURLConnection connection = (HttpURLConnection) target.toURL().openConnection(Proxy.NO_PROXY);
            connection.setRequestMethod(exchange.getRequestMethod());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null) {
                connection.setRequestProperty("Content-Type", type);
            }
            if (data.length > 0) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
            }
            int status = connection.getResponseCode();
            byte[] answer;
            try (InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
                answer = in == null ? new byte[0] : in.readAllBytes();
            }
            forwarded.add(target.toString());
            reply(exchange, status, answer);
        });
        start();
    }

    public int port() {
        return server.getAddress().getPort();
    }
}
