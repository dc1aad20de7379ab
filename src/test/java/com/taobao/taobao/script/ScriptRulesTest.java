/*
 * Checks three groups of rules. First, what ZScriptThread.run reports for a given screen size and
 * licence answer. Second, how building ZScriptThread$ScriptMain turns SettingPreference values
 * into script fields. Third, how TouchUtil writes taps, swipes and guard key presses into the
 * device's input.log. Recorder turns every listener callback into a string, so a whole run can be
 * compared with one expected list; BehindLicenceTest reuses it.
 */
package com.taobao.taobao.script;

import android.content.Context;

import com.mirelin.sdk.client.BaseScriptThread;
import com.mirelin.sdk.preference.SettingPreference;
import com.netmarble.bnsmas.AppTestRunner;
import com.netmarble.bnsmas.R;
import com.netmarble.bnsmas.Screens;
import com.solrolix.library.core.AuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import stubs.DeviceStandIn;
import stubs.LicenceStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the script's start rests on: the screen-size check, the settings conversions of
 * BScriptThreadSetting, TouchUtilLib's rotation and repeat guards
 */
@RunWith(AppTestRunner.class)
public class ScriptRulesTest {
    /**
     * Keeps what the thread tells the window
     */
    static class Recorder implements BaseScriptThread.ScriptServiceListener {
        /**
         * Events are kept in call order, so a run can be compared with one expected list.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void onScriptStart() {
            events.add("start");
        }

        @Override
        public void onScriptEnd() {
            events.add("end");
        }

        @Override
        public void onScriptMessage(String text, int x, int y) {
            events.add("message " + text);
        }

        @Override
        public void onScriptMsgBox(String text) {
            events.add("box " + text);
        }
    }

    /**
     * run is called on the test thread, so the events are complete when it returns. GetScreenX and
     * GetScreenY are set first because the screen checks read them.
     */
    private static List<String> run(int width, int height) {
        Recorder recorder = new Recorder();
        ZScriptThread thread = new ZScriptThread(RuntimeEnvironment.getApplication(), recorder);
        thread.GetScreenX = width;
        thread.GetScreenY = height;
        thread.run();
        return recorder.events;
    }

    @Test
    public void screenSizeDecidesTheStartAndTheRefusalEndsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With screen.png cleared, run fails before onScriptStart, giving only the
        // script_start_failed box and then end.
        System.clearProperty("screen.png");
        assertEquals(Arrays.asList("box " + context.getString(R.string.script_start_failed), "end"), run(1280, 720));

        // Once a 1280x720 screen is set, a reported 800x600 is refused after start, and the box
        // quotes the size in full-width brackets.
        Screens.setScreen(1280, 720);
        assertEquals(Arrays.asList("start", "box " + context.getString(R.string.當前解析度) + "（800x600）"
                + context.getString(R.string.錯誤無法啟動特工), "end"), run(800, 600));

        String key = context.getString(R.string.auth_key);
        String iv = context.getString(R.string.auth_iv);
        // With AuthService pointed at the refusing licence server, the run reports
        // getErrorMsg(401) as a message in both orientations. IsPhoneVertical is 1 for 720x1280
        // and 0 for 1280x720.
        try (LicenceStandIn licence = new LicenceStandIn(key, iv)) {
            AuthService.getInstance().init(context, null, null, licence.url(), null, "1.0.0", key, iv);
            SettingPreference.putString("验证码", "card-2");
            String refusal = "message (" + context.getString(R.string.AuthError) + "):" + AuthService.getInstance().getErrorMsg(401);
            assertEquals(Arrays.asList("start", refusal, "end"), run(720, 1280));
            assertEquals(1, ZScriptThread.IsPhoneVertical);
            assertEquals(Arrays.asList("start", refusal, "end"), run(1280, 720));
            assertEquals(0, ZScriptThread.IsPhoneVertical);
        }
    }

    @Test
    public void settingsAreConvertedAsTheScriptReadsThem() {
        // Each value is put before ScriptMain is built, because its constructor does the
        // conversion.
        SettingPreference.putInt("中文化字體", 0);
        SettingPreference.putInt("停止購買商城銀幣", 25);
        SettingPreference.putString("自動餵寵時長", "90");
        SettingPreference.putInt("領獎檢查間隔", 2);
        SettingPreference.putInt("登录分區", 5);
        SettingPreference.putString("组队密码", new String(new char[120]).replace('\0', 'p'));
        SettingPreference.putString("当补血药水少于数量", "10");
        SettingPreference.putInt("购买补血药水数量", 5);
        SettingPreference.putBoolean("挂机地点一", true);
        SettingPreference.putString("挂机地点坐标一", "JRR_F001,70225.36,78788.88,2345.11;x;y");
        SettingPreference.putString("挂机地点坐标二", "bad,1");
        ZScriptThread thread = new ZScriptThread(RuntimeEnvironment.getApplication(), new Recorder());
        ZScriptThread$ScriptMain main = new ZScriptThread$ScriptMain(thread, thread);
        // Worked values: 中文化字體 0 becomes 1; 25 becomes 250000; "90" becomes 5400; 2 becomes 1380;
        // 登录分區 5 leaves 區域 empty; a 120-character password is cut to 100; threshold 10 is clamped
        // to the purchase count 5.
        assertEquals(1, main.中文化字體);
        assertEquals(250000, main.停止購買商城銀幣);
        assertEquals(5400, main.自動餵寵時長);
        assertEquals(1380, main.領獎檢查間隔);
        assertEquals("region 6 becomes empty", "", main.區域);
        assertEquals(100, main.組隊密碼.length());
        assertEquals("threshold clamped to the purchase", 5, main.當補血藥水少于数量);

        // five hunting lists: 3 + 1 + 1 + 1 + 1 entries; each adds its first entry as one point
        assertEquals(7, main.pointTotal);
        // There is one slot per hunting list, 5 in all, even though 挂机地点坐标二 "bad,1" is malformed.
        // Its slot 1 stays disabled with an empty name. Slot 0 takes JRR_F001 and y = 78788.88
        // from the first ';' entry.
        assertEquals(5, main.pointCount);
        assertTrue(main.pointEnabled[0]);
        assertEquals("JRR_F001", main.pointName[0]);
        assertEquals(78788.88, main.pointCoord[0].y, 0.001);
        assertFalse("a malformed point keeps its slot, disabled", main.pointEnabled[1]);
        assertEquals("", main.pointName[1]);
        assertTrue(main.hasEnabledPoint);

        // a contribution list is added whole, from a random entry on
        List<String> list = Arrays.asList("a,1,1,1", "b,2,2,2", "c,3,3,3", "d,4,4,4");
        // Twenty rounds let the random start vary. Whatever it is, the appended slice must contain
        // exactly the names a to d.
        for (int i = 0; i < 20; i++) {
            int first = main.pointCount;
            main.AddFightPoint(list.toArray(new String[0]), true, true, false, 999999, "1_1");
            assertEquals(new HashSet<>(Arrays.asList("a", "b", "c", "d")),
                    new HashSet<>(Arrays.asList(main.pointName).subList(first, main.pointCount)));
        }
    }

    @Test
    public void touchIsRotatedOnAVerticalPhoneAndRepeatsAreGuarded() throws Exception {
        // DeviceStandIn records the injected commands in input.log, which is read back after each
        // step.
        DeviceStandIn device = new DeviceStandIn();
        ZScriptThread thread = new ZScriptThread(RuntimeEnvironment.getApplication(), new Recorder());
        ZScriptThread$ScriptMain main = new ZScriptThread$ScriptMain(thread, thread);
        main.TouchUtil.ParentThread = main;
        // With SetCloudPhone(1), coordinates are rotated. Tap (100, 200) is logged at x from 520
        // to 522 and y from 100 to 102 (720 − 200 = 520), and the swipe to (300, 400) logs exactly
        // 720 − 400 = 320 and 300.
        main.TouchUtil.SetCloudPhone(1);
        main.TouchUtil.TapEx(100, 200);
        main.TouchUtil.SwipeEx(100, 200, 300, 400, 0);
        String[] lines = device.read("input.log").split("\n");
        String[] tap = lines[0].split(" ");
        assertEquals("tap", tap[0]);
        assertTrue(Integer.parseInt(tap[1]) - 520 < 3 && Integer.parseInt(tap[1]) >= 520);
        assertTrue(Integer.parseInt(tap[2]) - 100 < 3 && Integer.parseInt(tap[2]) >= 100);
        assertArrayEquals(new String[]{"motionevent DOWN 520 100", "motionevent MOVE 320 300", "motionevent UP 320 300"},
                Arrays.copyOfRange(lines, 1, 4));

        device.file("input.log").delete();
        // With rotation off, 12 taps at (50, 30) must log home (keyevent 3) exactly once.
        main.TouchUtil.SetCloudPhone(0);
        for (int i = 0; i < 12; i++) {
            main.TouchUtil.TapEx(50, 30);
        }
        assertEquals("the eleventh repeated tap on the back corner presses home", 1, count(device.read("input.log"), "keyevent 3"));

        device.file("input.log").delete();
        // After 52 taps on one spot, the log must show back (keyevent 4) directly followed by
        // home.
        for (int i = 0; i < 52; i++) {
            main.TouchUtil.TapEx(600, 400);
        }
        String log = device.read("input.log");
        assertTrue("after 51 taps on one spot: back, then home", log.contains("keyevent 4\nkeyevent 3\n"));
    }

    /**
     * split with limit -1 keeps trailing empty pieces, so the piece count minus one is the number
     * of occurrences. For example, "x keyevent 3" splits into 2 pieces, giving 1. part is read as
     * a regular expression.
     */
    private static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }
}
