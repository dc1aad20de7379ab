/*
 * Stand-in for the team server (127.0.0.1 port 30831) that PluginLib's FindTeamServer and
 * TeamServerUpdateData talk to: messages are SocketUtil.FullMakeCode text (XOR with the team key,
 * all zeros, then "--end--"), fields split by _NTGSep_. PingSocket answers TeamServerHere;
 * UpdateAccData keeps the account's record and GetAccData gives it back, both as JSON.
 */
package stubs;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TeamStandIn implements AutoCloseable {
    public static final int PORT = 30831;
    private static final String[] FIELDS = {"ModID", "AccountID", "Host", "GameName", "GameAcc", "OnlyKey", "Time1", "RenewTime", "ScriptName"};
    private final int[] teamCodeKey = {0, 0, 0, 0, 0};
    private final ServerSocket server = new ServerSocket();
    /** Account records by account id */
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();

    public TeamStandIn() throws IOException {
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress("127.0.0.1", PORT));
        Thread thread = new Thread(this::serve, "team-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                socket.getOutputStream().write((answer(read(socket)) + "--end--").getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                // closed, or the client went away
            }
        }
    }

    /**
     * The decoded message: bytes up to "--end--", XOR with the team key
     */
    private String read(Socket socket) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = socket.getInputStream();
        socket.setSoTimeout(3000);
        try {
            for (int b; !out.toString(StandardCharsets.ISO_8859_1).endsWith("--end--") && (b = in.read()) >= 0; ) {
                out.write(b);
            }
        } catch (SocketTimeoutException idle) {
            // take what came
        }
        byte[] data = out.toByteArray();
        int length = out.toString(StandardCharsets.ISO_8859_1).endsWith("--end--") ? data.length - 7 : data.length;
        for (int i = 0; i < length; i++) {
            data[i] = (byte) (data[i] ^ teamCodeKey[i % 5]);
        }
        return new String(data, 0, length, StandardCharsets.UTF_8);
    }

    private String answer(String message) {
        String[] fields = message.split("_NTGSep_", -1);
        if (fields[0].equals("PingSocket")) {
            return "TeamServerHere";
        }
        if (fields.length < FIELDS.length + 1 || !fields[0].equals("UpdateAccData") && !fields[0].equals("GetAccData")) {
            return "";
        }
        JsonObject record = new JsonObject();
        if (fields[0].equals("UpdateAccData")) {
            for (int i = 0; i < FIELDS.length; i++) {
                record.addProperty(FIELDS[i], fields[i + 1]);
            }
            accounts.put(fields[2], record);
        } else if (accounts.containsKey(fields[2])) {
            record = accounts.get(fields[2]).deepCopy();
        }
        record.addProperty("Result", record.size() > 0 ? 1 : 0);
        record.addProperty("ServerTime", System.currentTimeMillis() / 1000);
        return record.toString();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
