/*
 * Stand-in for the game (package com.netmarble.bnsmasia) with its in-game plugin: a separate OS
 * process whose name is the game's package, listening on 127.0.0.1 at port = its own pid. It
 * answers the XOR-coded "<command>~<unix time>" messages of PluginLib / UITreeTask with the reply
 * + "--end--", computed from a state JSON that describes the game (player, mental points, save
 * points, skip attack, bag, UI element tree, flags, names, mission, housing fund, UI log); state
 * changes (UI log, clicks, searched UI heads) are written back to the file.
 */
package stubs;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class GameStandIn implements AutoCloseable {
    public static final String PACKAGE = "com.netmarble.bnsmasia";
    /** Commands PluginLib sends with SendAndRecvSpecial (coded with specialEncryptKey) */
    private static final List<String> SPECIAL = Arrays.asList("GetMyPosFromUI", "GetItemData");

    private final Process process;

    private GameStandIn(Process process) {
        this.process = process;
    }

    /**
     * The plugin's port: the game process's pid
     */
    public int port() {
        return (int) process.pid();
    }

    /**
     * Starts the game process on the given state file and waits until its port accepts
     */
    public static GameStandIn start(File stateJson) throws IOException, InterruptedException {
        String java = new File(System.getProperty("java.home"), "bin/java").getPath();
        for (int attempt = 1; ; attempt++) {
            // a pid below 1024 or a port in use ends the process: start it again under another pid
            GameStandIn game = new GameStandIn(new ProcessBuilder("bash", "-c",
                    "exec -a " + PACKAGE + " \"$0\" -cp \"$1\" stubs.GameStandIn \"$2\"",
                    java, System.getProperty("java.class.path"), stateJson.getAbsolutePath())
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.INHERIT).start());
            long end = System.currentTimeMillis() + 20000;
            while (game.process.isAlive() && System.currentTimeMillis() < end) {
                try (Socket probe = new Socket("127.0.0.1", game.port())) {
                    return game;
                } catch (IOException notYet) {
                    Thread.sleep(50);
                }
            }
            game.close();
            if (attempt == 3) {
                throw new IOException("the game stand-in did not start");
            }
        }
    }

    @Override
    public void close() throws InterruptedException {
        process.destroyForcibly().waitFor();
    }

    // ---- the game process ----

    public static void main(String[] args) throws IOException {
        File file = new File(args[0]);
        JsonObject state = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        ServerSocket server = new ServerSocket((int) ProcessHandle.current().pid(), 50, InetAddress.getByName("127.0.0.1"));
        Thread parent = new Thread(() -> {
            // ends with the test JVM: its end closes our stdin
            try {
                while (System.in.read() >= 0) {
                }
            } catch (IOException e) {
                // closed
            }
            System.exit(0);
        });
        parent.setDaemon(true);
        parent.start();
        while (true) {
            try (Socket socket = server.accept()) {
                byte[] data = read(socket);
                String message = xor(data, key(state, "specialKey"));
                if (!SPECIAL.contains(message.replaceAll("~\\d*$", ""))) {
                    message = xor(data, key(state, "key"));
                }
                String before = state.toString();
                String reply;
                try {
                    // "<command>~<unix time>" of about now, else nothing
                    reply = Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(message.substring(message.lastIndexOf('~') + 1))) < 300
                            ? answer(state, message.substring(0, message.lastIndexOf('~'))) : "";
                } catch (RuntimeException badMessage) {
                    reply = "";
                }
                if (!before.equals(state.toString())) {
                    Files.write(file.toPath(), new GsonBuilder().setPrettyPrinting().create().toJson(state).getBytes(StandardCharsets.UTF_8));
                }
                socket.getOutputStream().write((reply + "--end--").getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                // the client went away
            }
        }
    }

    /**
     * What the client writes: it keeps its side open, so read until a short idle gap
     */
    private static byte[] read(Socket socket) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        InputStream in = socket.getInputStream();
        socket.setSoTimeout(3000);
        try {
            for (int n; (n = in.read(buffer)) >= 0; socket.setSoTimeout(100)) {
                out.write(buffer, 0, n);
            }
        } catch (SocketTimeoutException idle) {
            // all of it arrived
        }
        return out.toByteArray();
    }

    private static int[] key(JsonObject state, String name) {
        int[] key = new int[5];
        String[] parts = state.has(name) ? state.get(name).getAsString().split(",") : new String[0];
        for (int i = 0; i < parts.length && i < 5; i++) {
            key[i] = Integer.parseInt(parts[i].trim());
        }
        return key;
    }

    private static String xor(byte[] data, int[] key) {
        byte[] out = data.clone();
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ key[i % 5]);
        }
        return new String(out, StandardCharsets.UTF_8);
    }

    private static String answer(JsonObject state, String command) {
        int cut = command.contains("::::") ? command.indexOf("::::") : command.indexOf(';');
        String verb = cut < 0 ? command : command.substring(0, cut);
        String arg = cut < 0 ? "" : command.substring(cut + (command.contains("::::") ? 4 : 1));
        JsonObject player = object(state, "player");
        JsonObject flags = object(state, "flags");
        JsonObject ui = find(array(state, "ui"), "name", arg);
        switch (verb) {
            case "GetUIElement":
                return ui == null ? json("Result", 0, "obj", 0)
                        : json("Result", 1, "obj", ui.get("obj"), "IsRunn", flag(ui, "running"), "IsEn", flag(ui, "enabled"));
            case "AddSearchUIHead":
                if (!array(state, "uiHeads").contains(new JsonPrimitive(arg))) {
                    add(state, "uiHeads", new JsonPrimitive(arg));
                }
                return ui == null ? json("Result", 0, "UIName", arg)
                        : json("Result", 1, "UIid", ui.get("obj"), "UIName", arg, "IsShow", flag(ui, "running"));
            case "GetUIText":
            case "GetUITextEx":
                return ui == null ? json("Result", 0) : json("Result", 1, "Txt", text(ui, "text").replace("\"", "@$Quao$@"),
                        "TxtColor", text(ui, "colour"), "Hex", ui.has("hex") ? text(ui, "hex") : hex(text(ui, "text")));
            case "GetUIChecked":
                return ui == null ? json("Result", 0) : json("Result", 1, "Checked", flag(ui, "checked"));
            case "ClickUI":
            case "DirectUIClick":
                // ClickUI presses a shown, enabled element as a finger would; DirectUIClick calls its handler
                boolean clicked = ui != null && (verb.equals("DirectUIClick") || flag(ui, "running") == 1 && flag(ui, "enabled") == 1);
                if (clicked && ui.has("checked")) {
                    ui.addProperty("checked", flag(ui, "checked") == 0);
                }
                return json("Result", clicked ? 1 : 0);
            case "GetMyPos":
            case "GetMyPosFromUI":
                return position(player);
            case "GetMentalPoint":
                return json("NowMentalPoint", number(object(state, "mental"), "now"), "MaxMentalPoint", number(object(state, "mental"), "max"));
            case "GetGameSavePoint":
                int index = Integer.parseInt(arg);
                JsonArray points = array(state, "savePoints");
                return index < 0 || index >= points.size() ? json() : position(points.get(index).getAsJsonObject());
            case "GetEnableSkipAttack":
                JsonObject skip = object(state, "skipAttack");
                return json("Result", skip.size() > 0 ? 1 : 0, "SkipType", number(skip, "type"), "LeftTime", number(skip, "leftTime"), "Index", number(skip, "index"));
            case "GetItemData":
                JsonArray items = new JsonArray();
                for (JsonElement element : array(state, "bag")) {
                    JsonObject item = element.getAsJsonObject().deepCopy();
                    item.addProperty("NameHex", hex(text(item, "name")));
                    item.remove("name");
                    items.add(item);
                }
                JsonObject data = new JsonObject();
                data.add("ItemData", items);
                return data.toString();
            case "GetIsBagSpaceExists":
                return "GetIsBagSpaceExists:" + (number(state, "bagSize").intValue() - array(state, "bag").size() >= Integer.parseInt(arg) ? 1 : 0);
            case "CheckIsMapOpen":
                return "IsMapOpen:" + (array(state, "openMaps").contains(new JsonPrimitive(arg)) ? 1 : 0);
            case "GetIsAutoBattle":
                return "IsAutoBattle:" + flag(flags, "autoBattle");
            case "CheckIsCurMapLoading":
                return "IsCurMapLoading:" + flag(flags, "mapLoading");
            case "GetIsAutoCollect":
                return "GetIsAutoCollect:" + flag(flags, "autoCollect");
            case "GetIsTimeOverFishing":
                return "isTimeOverFishing:" + flag(flags, "timeOverFishing");
            case "GetIsFishing":
                return "isFishing:" + flag(flags, "fishing");
            case "GetisInsideVillage":
                return "isInsideVillage:" + flag(flags, "village");
            case "GetCurrentPlayerName":
                return "PlayerName:" + text(player, "name");
            case "GetCurrentServerName":
                return "ServerName:" + text(state, "server");
            case "GetisInsideMission":
                // 0 none, 1 mission, 2 party mission, 3 world boss
                return "isInsideMission:" + number(state, "mission").intValue();
            case "getHousingSupportFundLeftTime":
                return "HousingSupportFundLeftTime:" + number(state, "housingFundLeft").intValue();
            case "OpenUILog":
            case "CloseUILog":
                state.addProperty("uiLog", verb.equals("OpenUILog"));
                return "UILog:" + flag(state, "uiLog");
            case "GetChildUIList":
            case "GetAllChildUIList":
                JsonObject parent = find(array(state, "ui"), "obj", arg);
                JsonArray children = new JsonArray();
                if (parent != null) {
                    listChildren(parent, verb.equals("GetAllChildUIList"), children);
                }
                JsonObject list = new JsonObject();
                list.add("ChildUIList", children);
                return list.toString();
            default:
                return "";
        }
    }

    private static String position(JsonObject place) {
        return json("MapID", text(place, "map"), "x", number(place, "x"), "y", number(place, "y"), "z", number(place, "z"));
    }

    private static void listChildren(JsonObject parent, boolean all, JsonArray out) {
        for (JsonElement element : array(parent, "children")) {
            JsonObject child = element.getAsJsonObject();
            out.add(JsonParser.parseString(json("obj", child.get("obj"), "Name", text(child, "name"),
                    "IsRunn", flag(child, "running"), "Txt", text(child, "text"))));
            if (all) {
                listChildren(child, true, out);
            }
        }
    }

    /**
     * The element (depth first) whose field has the given value
     */
    private static JsonObject find(JsonArray elements, String field, String value) {
        for (JsonElement element : elements) {
            JsonObject ui = element.getAsJsonObject();
            JsonObject found = text(ui, field).equals(value) ? ui : find(array(ui, "children"), field, value);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String json(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            object.add((String) pairs[i], value instanceof JsonElement ? (JsonElement) value
                    : value instanceof Number ? new JsonPrimitive((Number) value) : new JsonPrimitive(String.valueOf(value)));
        }
        return object.toString();
    }

    private static String hex(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    private static JsonObject object(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonObject(key) : new JsonObject();
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static void add(JsonObject o, String key, JsonElement value) {
        if (!o.has(key)) {
            o.add(key, new JsonArray());
        }
        o.getAsJsonArray(key).add(value);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static Number number(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsNumber() : 0;
    }

    private static int flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean() ? 1 : 0;
    }
}
