/*
 * Drives BotActivity's update check against an UpdateStandIn configured with a version, a forced
 * flag, notes and an APK body. start writes that server's address to update_server, launches the
 * activity and waits until btn_open_floating is enabled, which marks the check as finished. The
 * tests then read the dialogs Robolectric recorded and the intent passed to the installer.
 * needUpdate is checked directly on the application.
 */
package com.netmarble.bnsmas;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.mirelin.sdk.MireLinApp;
import com.mirelin.sdk.activity.BotActivity;
import com.mirelin.sdk.preference.SettingPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import stubs.UpdateStandIn;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher's update check against the update stand-in (the app is 1.0.0)
 */
@RunWith(AppTestRunner.class)
public class UpdateCheckTest {
    /**
     * The preference is written before setup so the activity uses this server while it starts. The
     * result is awaited by polling rather than asserted at once.
     */
    private static BotActivity start(UpdateStandIn update) {
        SettingPreference.putString("update_server", update.apiBase());
        BotActivity activity = Robolectric.buildActivity(BotActivity.class).setup().get();
        Button open = (Button) activity.findViewById(R.id.btn_open_floating);
        Screens.waitUntil(open::isEnabled);
        return activity;
    }

    @Test
    public void forcedUpdateDownloadsTheApkIntoTheInstaller() throws Exception {
        // A 300 000-byte body from a fixed seed is repeatable, and its bytes are compared with the
        // file the installer intent points at.
        byte[] apk = new byte[300_000];
        new Random(1).nextBytes(apk);
        // Version 1.0.1 is above the app's 1.0.0 and the flag is 1, so the dialog hides the
        // negative button and offers only the update-now choice.
        try (UpdateStandIn update = new UpdateStandIn("1.0.1", 1, "fixes", apk)) {
            BotActivity activity = start(update);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(View.GONE, dialog.getButton(BUTTON_NEGATIVE).getVisibility());
            Button now = dialog.getButton(BUTTON_POSITIVE);
            assertEquals(activity.getString(R.string.dialog_update_now), now.getText().toString());
            if (activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N) {
                // as a phone does for such a target: a file:// URI handed to the installer is fatal
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectFileUriExposure().penaltyDeath().build());
            }

            // After the click a ProgressDialog appears, then an ACTION_VIEW intent typed as an APK
            // is started. Its data path must hold exactly the served bytes, the progress must end
            // at 100 and close, and the activity must finish.
            now.performClick();
            Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
            ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
            Screens.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent install = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
            assertEquals(100, progress.getProgress());
            assertFalse(progress.isShowing());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void optionalUpdateCanWaitAndTheSameVersionShowsNothing() throws Exception {
        // With flag 0 the update is optional: both buttons show, and "later" closes the dialog
        // without starting any activity or finishing the launcher.
        try (UpdateStandIn update = new UpdateStandIn("1.0.1", 0, "", new byte[0])) {
            BotActivity activity = start(update);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(View.VISIBLE, dialog.getButton(BUTTON_POSITIVE).getVisibility());
            Button later = dialog.getButton(BUTTON_NEGATIVE);
            assertEquals(activity.getString(R.string.dialog_update_later), later.getText().toString());
            later.performClick();
            Screens.waitUntil(() -> !dialog.isShowing());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
        }
        // 1.0.0 equals the app's version, so even the forced flag brings no update dialog.
        // Counting shown dialogs first isolates the one dialog this launch adds.
        try (UpdateStandIn update = new UpdateStandIn("1.0.0", 1, "", new byte[0])) {
            int shown = ShadowDialog.getShownDialogs().size();
            start(update);
            // only the "checking" dialog, closed again
            assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void needUpdateComparesVersionsPartByPart() {
        // needUpdate is true only when the second version is higher, comparing dot-separated parts
        // as numbers: 9 < 10 makes 1.2.9 against 1.2.10 true. A missing part acts as 0, so 1.2
        // against 1.2.1 is true while 1.2.0 against 1.2 is false. The first part alone decides
        // 1.9.9 against 2.
        MireLinApp app = (MireLinApp) RuntimeEnvironment.getApplication();
        assertTrue(app.needUpdate("1.2.9", "1.2.10"));
        assertFalse(app.needUpdate("1.2.10", "1.2.9"));
        assertFalse(app.needUpdate("1.2.0", "1.2.0"));
        assertTrue(app.needUpdate("1.2", "1.2.1"));
        assertFalse(app.needUpdate("1.2.0", "1.2"));
        assertTrue(app.needUpdate("1.9.9", "2"));
    }
}
