/*
 * Exercises the script helpers reached through ZScriptThread$ScriptMain and the ScriptPlugin
 * classes. device() writes the files DeviceStandIn serves (props, packages, top_activity,
 * window_dump.xml), and the Memory, GetUIXml, XmlToTable, FindXmlKey and GetButtonPos results are
 * checked against what those files hold. The other tests need no device: the running-state file,
 * daily time windows, file saving, Base64 with a repeating XOR key, JSON access, 1-based string
 * slicing, MD5, and HTTP through one local server that also acts as a proxy.
 */
package com.netmarble.bnsmas;

import com.taobao.taobao.script.CScriptThreadOtherFucntion.OutPutIntString;
import com.taobao.taobao.script.CScriptThreadOtherFucntion.Point;
import com.taobao.taobao.script.ScriptPlugin.DecodeBase64UtilLib;
import com.taobao.taobao.script.ScriptPlugin.IOSaveReadUtil;
import com.taobao.taobao.script.ScriptPlugin.MonitorUtil;
import com.taobao.taobao.script.ScriptPlugin.TimeUtilLib;
import com.taobao.taobao.script.ScriptPlugin.jsonUtil;
import com.taobao.taobao.script.ZScriptThread;
import com.taobao.taobao.script.ZScriptThread$ScriptMain;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.DeviceStandIn;
import stubs.HttpStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The script's device tools (MemoryLua, GetUIXml/GetButtonPos, MonitorUtil) through the
 * device stand-in, and its helpers: time, files, Base64, JSON, text, MD5, HTTP.
 */
@RunWith(AppTestRunner.class)
public class DeviceHelpersTest {
    private static final String GAME = "com.netmarble.bnsmasia";
    /**
     * Three nodes: a panel holding two buttons. Each button centre is the midpoint of its bounds,
     * e.g. btn_ok [1000,500][1200,560] gives (1100,530).
     */
    private static final String DUMP = "<?xml version='1.0' encoding='UTF-8' standalone='yes' ?><hierarchy rotation=\"0\">"
            + "<node index=\"0\" text=\"\" resource-id=\"" + GAME + ":id/panel\" class=\"android.widget.FrameLayout\" bounds=\"[40,60][440,360]\">"
            + "<node index=\"0\" text=\"Start game\" resource-id=\"" + GAME + ":id/btn_start\" class=\"android.widget.Button\" bounds=\"[100,600][301,681]\" />"
            + "<node index=\"1\" text=\"OK\" resource-id=\"" + GAME + ":id/btn_ok\" class=\"android.widget.Button\" bounds=\"[1000,500][1200,560]\" />"
            + "</node></hierarchy>";
    /**
     * Written by MonitorUtil.SaveNowRunning and read back split on CRLF: fields [0] and [1] are
     * second counts, and [2] is the state name.
     */
    private static final File RUNNING_STATE = new File("/data/local/BNSAsia/LastRunTime.txt");

    /**
     * The abi line decides GetCoreType: arm64-v8a gives 1, x86_64 gives 0, and mips gives -1 in
     * the tests below. /data/local is created because the running-state file goes under it.
     */
    private static DeviceStandIn device(String abi) throws Exception {
        DeviceStandIn device = new DeviceStandIn();
        device.write("props", "ro.build.version.release=14\nro.product.cpu.abi=" + abi + "\n");
        device.write("packages", GAME + "\ncom.android.chrome\n");
        device.write("top_activity", GAME + "/.MainActivity");
        device.write("window_dump.xml", DUMP);
        new File("/data/local").mkdirs();
        return device;
    }

    /**
     * The thread has no listener; Memory.ParentThread is set by hand to link Memory to this
     * ScriptMain.
     */
    private static ZScriptThread$ScriptMain script() {
        ZScriptThread thread = new ZScriptThread(RuntimeEnvironment.getApplication(), null);
        ZScriptThread$ScriptMain main = new ZScriptThread$ScriptMain(thread, thread);
        main.Memory.ParentThread = main;
        return main;
    }

    private static String[] runningState() throws Exception {
        return new String(Files.readAllBytes(RUNNING_STATE.toPath()), StandardCharsets.UTF_8).split("\r\n");
    }

    @Test
    public void scriptToolsReadTheDeviceAndWriteTheRunningState() throws Exception {
        device("arm64-v8a");
        ZScriptThread$ScriptMain main = script();
        // Taken from the ro.build.version.release line of props.
        assertEquals("14", main.Memory.GetAndroidVersion());
        int memTotal = 0;
        // The expected value comes from the host's own /proc/meminfo. Stripping every non-digit
        // turns "MemTotal: 16384 kB" into 16384, the kB figure GetTotalRam must match.
        for (String line : Files.readAllLines(new File("/proc/meminfo").toPath())) {
            if (line.startsWith("MemTotal:")) {
                memTotal = Integer.parseInt(line.replaceAll("\\D", ""));
            }
        }
        assertTrue(memTotal > 0);
        assertEquals(memTotal, main.Memory.GetTotalRam());
        assertTrue(main.Memory.CheckPackageExist(GAME));
        assertEquals(1, main.Memory.GetCoreType());
        assertEquals(GAME + "/.MainActivity", main.Memory.GetTopActivity());
        Point ok = main.GetButtonPos(GAME + ":id/btn_ok");
        assertEquals(Arrays.asList(1100, 530), Arrays.asList(ok.x, ok.y));

        // Truncated to whole seconds, so a save made in the same second still passes the >= check.
        long before = System.currentTimeMillis() / 1000;
        main.Monitor.SaveNowRunning(true, "Start", true);
        String[] state = runningState();
        assertEquals("Start", state[2]);
        assertTrue(Long.parseLong(state[0]) >= before && Long.parseLong(state[1]) >= before);
    }

    @Test
    public void deviceAnswersMissingOrOther() throws Exception {
        DeviceStandIn device = device("x86_64");
        ZScriptThread$ScriptMain main = script();
        assertEquals(0, main.Memory.GetCoreType());
        // props is rewritten with no release line and an unknown abi: core type -1 and an empty
        // version string.
        device.write("props", "ro.product.cpu.abi=mips\n");
        assertEquals(-1, main.Memory.GetCoreType());
        assertEquals("", main.Memory.GetAndroidVersion());
        assertFalse(main.Memory.CheckPackageExist("com.example.absent"));
        // The checked name is a prefix of GAME, so the match must be on whole package names.
        assertFalse("a prefix of an installed package", main.Memory.CheckPackageExist("com.netmarble.bnsmas"));
        // With the top_activity file gone, GetTopActivity gives an empty string rather than null.
        device.file("top_activity").delete();
        assertEquals("", main.Memory.GetTopActivity());
    }

    @Test
    public void uiXmlTableKeysAndBounds() throws Exception {
        device("arm64-v8a");
        ZScriptThread$ScriptMain main = script();
        String xml = main.GetUIXml();
        assertEquals(DUMP, xml);
        // one row per attribute, numbered by node from 1, the value quoted
        List<OutPutIntString> rows = main.XmlToTable(xml);
        // Rows come in document order: the first is node 1's index, the last is node 3's bounds.
        OutPutIntString first = rows.get(0), last = rows.get(rows.size() - 1);
        assertEquals(Arrays.asList(1, "index", "\"0\""), Arrays.asList(first.Index, first.Str1, first.Str2));
        assertEquals(Arrays.asList(3, "bounds", "\"[1000,500][1200,560]\""), Arrays.asList(last.Index, last.Str1, last.Str2));
        // Finds the node whose text is exactly "OK" and returns its resource-id; the next line
        // shows that no match gives an empty string.
        assertEquals(GAME + ":id/btn_ok", main.FindXmlKey(xml, "text", "OK", "resource-id"));
        assertEquals("", main.FindXmlKey(xml, "text", "Cancel", "resource-id"));
        // A value containing a space is matched whole, not cut at the space.
        assertEquals("a text with a space", GAME + ":id/btn_start", main.FindXmlKey(xml, "text", "Start game", "resource-id"));
        // FindXmlKeyA collects the value from every matching node in document order; the panel's
        // class differs, so the panel is left out.
        assertEquals(Arrays.asList(GAME + ":id/btn_start", GAME + ":id/btn_ok"),
                main.FindXmlKeyA(xml, "class", "android.widget.Button", "resource-id"));
        // [100,600][301,681] has midpoint (200.5,640.5), which comes back whole as (200,640).
        Point start = main.GetButtonPos(GAME + ":id/btn_start");
        assertEquals(Arrays.asList(200, 640), Arrays.asList(start.x, start.y));
        // [40,60][440,360] gives (240,210), even though this node wraps others and its tag is not
        // self-closed.
        Point panel = main.GetButtonPos(GAME + ":id/panel");
        assertEquals("a node with children", Arrays.asList(240, 210), Arrays.asList(panel.x, panel.y));
        // An id found in no node gives (-1,-1).
        Point none = main.GetButtonPos(GAME + ":id/none");
        assertEquals(Arrays.asList(-1, -1), Arrays.asList(none.x, none.y));
    }

    @Test
    public void runningStateSavedEveryTwoMinutesUnlessForced() throws Exception {
        // SaveNowRunning writes into /data/local, so that directory must exist first.
        new File("/data/local").mkdirs();
        MonitorUtil monitor = new MonitorUtil();
        monitor.SaveNowRunning(true, "Start", true);
        String[] first = runningState();
        // This unforced save comes right after the forced one, and the file keeps "Start".
        monitor.SaveNowRunning(false, "Fight", false);
        assertEquals("Start", runningState()[2]);
        // Forced again: the name is rewritten to Fight, while field [1] keeps the value the first
        // save wrote.
        monitor.SaveNowRunning(false, "Fight", true);
        assertEquals(Arrays.asList(first[1], "Fight"), Arrays.asList(runningState()[1], runningState()[2]));
    }

    @Test
    public void dayWindowsIncludeYesterdays() {
        TimeUtilLib time = new TimeUtilLib();
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        // GetTodayTime is today's local midnight in epoch seconds, so now below is the number of
        // seconds since midnight.
        assertEquals(midnight.getTimeInMillis() / 1000, time.GetTodayTime());
        long now = time.Time() - time.GetTodayTime();
        // IsBetweenTime(start, length) takes seconds after midnight: a 60 s window begun 10 s ago
        // covers now, one begun 100 s ago has ended.
        assertTrue(time.IsBetweenTime(now - 10, 60));
        assertFalse(time.IsBetweenTime(now - 100, 60));
        // starts in an hour and lasts a day: yesterday's window still runs
        assertTrue(time.IsBetweenTime(now + 3600, 86400));
        // Yesterday's run of this window starts at now - 82800 and ends at now - 81000, and
        // today's starts in an hour, so neither covers now.
        assertFalse(time.IsBetweenTime(now + 3600, 1800));
    }

    @Test
    public void filesBase64AndJson() throws Exception {
        // The notes directory does not exist yet, so SaveFile has to create it.
        String dir = new File(Files.createTempDirectory("io").toFile(), "notes").getPath();
        IOSaveReadUtil io = new IOSaveReadUtil();
        io.SaveFile(dir, "a.txt", "one\r\ntwo");
        io.AppendFile(dir, "a.txt", "\nthree");
        // ReadFile ends every line with \n: the CRLF written by SaveFile and the appended \n both
        // read back as \n, and the last line gets one too.
        assertEquals("one\ntwo\nthree\n", io.ReadFile(dir + "/a.txt"));
        // A missing file gives null, not an empty string.
        assertNull(io.ReadFile(dir + "/none.txt"));

        // Base64 of hex digits, each byte XORed with the repeating key
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < "Hi there".length(); i++) {
            // Worked case: 'H' (0x48) XOR 'k' (0x6B) is 0x23, and 'i' (0x69) XOR '7' (0x37) is
            // 0x5E, so hex begins "235E"; Decode undoes the Base64, the hex and the XOR.
            hex.append(String.format("%02X", "Hi there".charAt(i) ^ "k7".charAt(i % 2)));
        }
        assertEquals("Hi there", new DecodeBase64UtilLib().Decode(Base64.getEncoder().encodeToString(hex.toString().getBytes()), "k7"));

        jsonUtil json = new jsonUtil();
        // Malformed text gives null instead of throwing.
        assertNull(json.TryDecode("{bad"));
        JSONObject o = json.TryDecode("{\"n\":\"5\",\"s\":\"x\",\"a\":[{\"k\":1},2]}");
        // The numeric string "5" reads as int 5; the next line shows that "x" does not count as an
        // int.
        assertEquals(5, json.GetJsonInt(o, "n"));
        assertFalse(json.IsJsonInt(o, "s"));
        assertEquals("", json.GetJsonStr(o, "none"));
        // A key whose value is not an object gives null.
        assertNull(json.GetJsonObject(o, "s"));
        JSONArray a = json.GetJsonArray(o, "a");
        assertEquals(1, json.GetJsonInt(json.GetJsonArrayItem(a, 0), "k"));
        assertEquals(2, json.GetJsonArrayInt(a, 1));
        // Item 1 is the number 2, not an object; what GetJsonArrayItem returns for it encodes as
        // {}, and Encode of null gives an empty string.
        assertEquals("{}", json.Encode(json.GetJsonArrayItem(a, 1)));
        assertEquals("", json.Encode((JSONObject) null));
    }

    @Test
    public void textHelpersAndMd5() {
        ZScriptThread$ScriptMain m = script();
        // InStr(start, text, sub) is 1-based and gives the first match at or after start, or 0.
        // InStr(4,"abcabc","c") skips the first c and gives 6; a start of 0, or one past every
        // match, gives 0.
        assertEquals(Arrays.asList(3, 6, 0, 3, 0, 0), Arrays.asList(m.InStr(1, "abcabc", "c"), m.InStr(4, "abcabc", "c"),
                m.InStr(1, "abc", "x"), m.InStr(3, "abc", "c"), m.InStr(4, "abc", "a"), m.InStr(0, "abc", "a")));
        // Mid(text, start, length) is 1-based and clipped to the text: Mid("abcdef",5,10) gives
        // "ef"; a start of 0 or past the end gives "".
        assertEquals(Arrays.asList("bcd", "ef", "def", "", ""), Arrays.asList(m.Mid("abcdef", 2, 3), m.Mid("abcdef", 5, 10),
                m.Mid("abcdef", 4, 3), m.Mid("abcdef", 7, 1), m.Mid("abcdef", 0, 2)));
        // Left and Right return the whole text when asked for more characters than it has.
        assertEquals(Arrays.asList("ab", "abc", "bc", "abc"), Arrays.asList(m.Left("abc", 2), m.Left("abc", 5),
                m.Right("abc", 2), m.Right("abc", 5)));
        // Expected digests are 32 lower-case hex digits; the second case keeps its leading zeros,
        // and the third hashes non-ASCII text.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", ZScriptThread$ScriptMain.EncodeMD5("abc"));
        assertEquals("00411460f7c92d2124a67ea0f4cb5f85", ZScriptThread$ScriptMain.EncodeMD5("363"));
        assertEquals("b08164ccaa82b35bad186b25f2b13279", ZScriptThread$ScriptMain.EncodeMD5("驗證碼"));
    }

    @Test
    public void httpGetPostAndProxyWithCredentials() throws Exception {
        // The Basic header a client sends for user bot and password pw; the handler compares it
        // with what arrives.
        String proxyAuth = "Basic " + Base64.getEncoder().encodeToString("bot:pw".getBytes());
        // The server handler adds to the list from its own threads while the test reads it.
        List<String> posts = new CopyOnWriteArrayList<>();
        ZScriptThread$ScriptMain m = script();
        String url;
        // answers as a server, and as a proxy that wants credentials when asked for a full URL
        try (HttpStandIn web = new HttpStandIn() {{
            server.createContext("/", exchange -> {
                String uri = exchange.getRequestURI().toString();
                // A request target that is a full http: URL is the form a client sends to a proxy;
                // such requests need the right credentials, or they get a 407 with a Basic
                // challenge.
                if (uri.startsWith("http:") && !proxyAuth.equals(exchange.getRequestHeaders().getFirst("Proxy-Authorization"))) {
                    exchange.getResponseHeaders().set("Proxy-Authenticate", "Basic realm=\"proxy\"");
                    reply(exchange, 407, "denied");
                    return;
                }
                // Records method, content type and body for each request that gets through.
                posts.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                        + new String(body(exchange), StandardCharsets.UTF_8));
                // The reply has two lines, and HttpGet returns each one with a trailing \n.
                reply(exchange, 200, "got " + uri + "\nbye");
            });
            start();
        }}) {
            url = web.url();
            // The same server is also used as the proxy, so the proxy port is the server's own
            // port.
            int port = Integer.parseInt(url.substring(url.lastIndexOf(':') + 1));
            assertEquals("got /hello\nbye\n", m.HttpGet(url + "/hello"));
            List<NameValuePair> form = Arrays.asList(new BasicNameValuePair("a", "1"), new BasicNameValuePair("b", "中"));
            m.useHttpClientPost(url + "/post", form);
            // The form is sent as UTF-8, and 中 is escaped as %E4%B8%AD.
            assertEquals("POST application/x-www-form-urlencoded; charset=utf-8 a=1&b=%E4%B8%AD", posts.get(posts.size() - 1));
            // Through the proxy the handler sees the full URL, so the reply echoes it.
            assertEquals("got " + url + "/via\nbye\n", m.GetURLByProxy(url + "/via", "127.0.0.1", port, "bot", "pw"));
            // With a wrong password, the 407 body comes back as the result rather than null.
            assertEquals("denied\n", m.GetURLByProxy(url + "/via", "127.0.0.1", port, "bot", "wrong"));
        }
        // Once the server is closed, HttpGet gives null.
        assertNull(m.HttpGet(url + "/hello"));
    }
}
