/*
 * Runs ZScriptThread$ScriptMain.RunGranted on its own thread, with the game, licence and notify
 * services played by test classes, and checks what the run left behind. The thread's run is
 * overridden so only the granted branch executes, and an InterruptedException escaping it is
 * recorded as "stopped". AuthService, the notify preferences and the game-state file are all set
 * up before the thread starts.
 */
package com.taobao.taobao.script;

import android.content.Context;

import com.mirelin.sdk.preference.SettingPreference;
import com.netmarble.bnsmas.AppTestRunner;
import com.netmarble.bnsmas.R;
import com.solrolix.library.core.AuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import stubs.DeviceStandIn;
import stubs.GameStandIn;
import stubs.LicenceStandIn;
import stubs.LineNotifyStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * What runs behind the licence check, started as the granted branch starts it. The
 * heartbeat polls the refusing licence stand-in, and its expiry stops the script.
 */
@RunWith(AppTestRunner.class)
public class BehindLicenceTest {
    @Test
    public void grantedBranchConnectsNotifiesMonitorsAndEndsAtHeartbeatExpiry() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String key = context.getString(R.string.auth_key);
        String iv = context.getString(R.string.auth_iv);
        // The DeviceStandIn is built only for what its constructor sets up; the reference is not
        // kept. /data/local is created because the run writes BNSAsia/LastRunTime.txt beneath it.
        new DeviceStandIn();
        new File("/data/local").mkdirs();
        File gameState = File.createTempFile("game", ".json");
        // The bundled game-state.json is copied to a temp file because GameStandIn.start takes a
        // File.
        Files.copy(getClass().getResourceAsStream("/game-state.json"), gameState.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        try (GameStandIn game = GameStandIn.start(gameState); LicenceStandIn licence = new LicenceStandIn(key, iv);
             LineNotifyStandIn line = new LineNotifyStandIn()) {
            AuthService.getInstance().init(context, null, null, licence.url(), 3, "1.0.0", key, iv);
            SettingPreference.putString("line_notify_server", line.notifyUrl());
            SettingPreference.putBoolean("通知服务", true);
            SettingPreference.putBoolean("通知挂机", true);
            SettingPreference.putString("通知码", "line-token");
            SettingPreference.putString("通知代号", "bot1");
            ScriptRulesTest.Recorder recorder = new ScriptRulesTest.Recorder();
            // A one-element array lets the anonymous run reach main, which can only be built once
            // the thread exists, since ScriptMain takes the thread for both of its arguments.
            ZScriptThread$ScriptMain[] main = new ZScriptThread$ScriptMain[1];
            ZScriptThread thread = new ZScriptThread(context, recorder) {
                @Override
                public void run() {
                    try {
                        main[0].RunGranted();
                    } catch (InterruptedException e) {
                        recorder.events.add("stopped");
                    }
                }
            };
            main[0] = new ZScriptThread$ScriptMain(thread, thread);
            thread.start();
            // join waits at most 30 s, so a run that never ends fails the assertions below instead
            // of hanging the test.
            thread.join(30000);

            assertEquals("stopped", recorder.events.get(recorder.events.size() - 1));
            assertTrue(recorder.events.contains("message (" + context.getString(R.string.AuthError) + "):"
                    + context.getString(R.string.auth_expired)));
            // The script must have connected to the game's port and read the player name Hero01.
            assertEquals(game.port(), main[0].UIPluginLib.GetPort());
            assertEquals("Hero01", main[0].UIPluginLib.GetCurrentPlayerName());
            // A single licence request means the run ended at the first refused poll, with the
            // expiry message recorded above.
            assertEquals(1, licence.requests.size());
            // The first notify message is the token, the 通知代号 value in brackets, the app name and
            // script_started, all separated by spaces.
            assertEquals("line-token [bot1] " + context.getString(R.string.app_name) + " " + context.getString(R.string.script_started),
                    line.messages.get(0));
            String[] state = new String(Files.readAllBytes(new File("/data/local/BNSAsia/LastRunTime.txt").toPath())).split("\r\n");
            assertEquals("Start", state[2]);
            assertTrue(Math.abs(Long.parseLong(state[0]) - System.currentTimeMillis() / 1000) < 60);
        }
    }
}
