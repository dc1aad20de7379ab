/*
 * Backs up, clears and restores the game's guest login file through the floating window's buttons,
 * against a fake device whose data root the service is given as game_data_root. The first test
 * chains one sequence: it writes a login file, backs it up as alt1, clears it twice, restores
 * alt1, then saves through the script path. Each step is checked by the latest toast and by what
 * appears on disk. The second test starts with no login file and no backup, and checks that
 * neither call writes a file or force-stops the game.
 */
package com.netmarble.bnsmas;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.mirelin.sdk.preference.SettingPreference;
import com.taobao.taobao.script.ZScriptThread;
import com.taobao.taobao.service.FloatingViewService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubs.DeviceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game's guest login file saved, read back and cleared through the root shell
 */
@RunWith(AppTestRunner.class)
public class GuestAccountTest {
    /**
     * This path is relative to the device's data root. It is written and checked only through the
     * DeviceStandIn, never through an absolute path.
     */
    private static final String LOGIN = "data/data/com.netmarble.bnsmasia/shared_prefs/NetmarbleS.Auth.xml";

    @Test
    public void guestLoginIsSavedReadBackAndCleared() throws Exception {
        DeviceStandIn device = new DeviceStandIn();
        // Must be set before the service is built so the service looks for the login file under
        // this device's root.
        SettingPreference.putString("game_data_root", device.dataRoot());
        device.write(LOGIN, "<map><string name=\"guest\">A-1</string></map>");
        FloatingViewService service = Robolectric.buildService(FloatingViewService.class).create().get();
        // Runs the main-looper work queued during create so the guide page views exist before they
        // are clicked.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) service.guidePageView.findViewById(R.id.備份遊客帳號名稱)).setText("alt1");
        service.guidePageView.findViewById(R.id.備份遊客帳號).performClick();
        assertEquals(service.getString(R.string.成功備份遊客帳號) + ":alt1", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(service.settingFolderPath, "Guest-alt1.xml").exists());
        // A backup force-stops the game exactly once, leaving one line in the device's am.log.
        assertEquals("force-stop com.netmarble.bnsmasia\n", device.read("am.log"));
        Spinner guests = (Spinner) service.guidePageView.findViewById(R.id.恢復遊客帳號位置);
        // The new backup's name becomes the restore spinner's first entry, which the restore click
        // below uses.
        assertEquals("alt1", guests.getItemAtPosition(0));

        service.guidePageView.findViewById(R.id.清空遊客帳號).performClick();
        assertEquals(service.getString(R.string.成功清空遊客帳號), ShadowToast.getTextOfLatestToast());
        assertFalse(device.file(LOGIN).exists());
        // A second clear finds no file, so it shows a different message rather than failing.
        service.guidePageView.findViewById(R.id.清空遊客帳號).performClick();
        assertEquals(service.getString(R.string.找不到遊客帳號文件可能已清空), ShadowToast.getTextOfLatestToast());

        // Runs queued main-looper work before the restore click, so the restore acts on the state
        // left by the clear.
        shadowOf(Looper.getMainLooper()).idle();
        service.guidePageView.findViewById(R.id.恢復遊客帳號).performClick();
        assertEquals(service.getString(R.string.成功恢復遊客帳號) + ":alt1", ShadowToast.getTextOfLatestToast());
        // The restore writes the backed-up text back to the login path unchanged.
        assertEquals("<map><string name=\"guest\">A-1</string></map>", device.read(LOGIN));

        // the script's message 7 saves the login as TmpAccountSetting
        ZScriptThread script = new ZScriptThread(service, service);
        script.FloatingUI = service;
        script.SaveGuestSettingByScript();
        // The backup file is only checked after the looper is idled, so the save is expected to
        // complete through queued main-looper work.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(service.settingFolderPath, "Guest-TmpAccountSetting.xml").exists());
    }

    @Test
    public void missingLoginFileOrBackupIsReported() throws Exception {
        DeviceStandIn device = new DeviceStandIn();
        SettingPreference.putString("game_data_root", device.dataRoot());
        FloatingViewService service = Robolectric.buildService(FloatingViewService.class).create().get();
        // No login file was written in this test, so the save reports the missing file and creates
        // no Guest-none.xml.
        service.SaveGameGuest("none");
        assertEquals(service.getString(R.string.找不到遊客帳號文件), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(service.settingFolderPath, "Guest-none.xml").exists());
        service.ReadGameGuest("none");
        assertEquals(service.getString(R.string.找不到遊客帳號備份), ShadowToast.getTextOfLatestToast());
        assertFalse(device.file(LOGIN).exists());
        // Neither failed call reached the force-stop, so am.log stays empty.
        assertEquals("", device.read("am.log"));
    }
}
