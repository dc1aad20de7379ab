/*
 * Opens the floating window on a 1280×720 capture and presses its start and stop buttons against a
 * licence server that refuses every card, and against a socket that accepts a connection but never
 * answers. The message view's last line shows how each run ended. The second test calls
 * ZScriptThread, ErrorHandleClass and ScriptMain directly and checks their results on the window:
 * a log line, an alert box, the crash dialog and the clipboard. It also checks that a crash with
 * no window to show it goes to the handler stored in defaultHandler.
 */
package com.netmarble.bnsmas;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.mirelin.sdk.preference.SettingPreference;
import com.mirelin.sdk.service.BaseFloatingViewService;
import com.mirelin.sdk.view.EditTextEx;
import com.solrolix.library.core.AuthService;
import com.taobao.taobao.script.ContainerPlugin.ScreenMetrics;
import com.taobao.taobao.script.ErrorHandlePlugin.ErrorHandleClass;
import com.taobao.taobao.script.ZScriptThread;
import com.taobao.taobao.script.ZScriptThread$ScriptMain;
import com.taobao.taobao.service.FloatingViewService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import stubs.LicenceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The floating window starts and stops the script; the licence stand-in refuses the card
 * key and the reason shows on the window; the thread's messages reach the window
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class ScriptStartStopTest {
    private static FloatingViewService openWindow() throws Exception {
        // Clears ScreenMetrics' cached state so the class's landscape xhdpi qualifiers are read
        // again; 640dp at xhdpi is 1280 px, matching the capture.
        Field initialized = ScreenMetrics.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        Screens.setScreen(1280, 720);
        FloatingViewService service = Robolectric.buildService(FloatingViewService.class).create().get();
        // Runs the main-looper work queued while the service was created, so its views exist
        // before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    private static String lastLine(TextView view) {
        // split drops trailing empty strings, so a final newline does not make the last line
        // empty.
        String[] lines = view.getText().toString().split("\n");
        return lines[lines.length - 1];
    }

    @Test
    public void startEndsInTheLicenceRefusalAndStopInterrupts() throws Exception {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // The server is given the app's own key and IV resources so it can decrypt the script's
        // request. The ServerSocket on port 0 takes any free port and never replies.
        try (LicenceStandIn licence = new LicenceStandIn(context.getString(R.string.auth_key), context.getString(R.string.auth_iv));
             ServerSocket silent = new ServerSocket(0)) {
            SettingPreference.putString("auth_server", licence.url());
            FloatingViewService service = openWindow();
            assertTrue("the licence server comes from the app's resources alone",
                    AuthService.CHECK_VERSION_URL.startsWith(service.getString(R.string.auth_server) + "/"));
            AuthService.getInstance().init(service, null, null, licence.url(), null, "1.0.0",
                    context.getString(R.string.auth_key), context.getString(R.string.auth_iv));
            TextView messages = (TextView) BaseFloatingViewService.pagerOf(service).getRootView().findViewById(R.id.floating_message);
            ((EditTextEx) service.guidePageView.findViewById(R.id.验证码)).setText("card-1");
            BaseFloatingViewService.pagerOf(service).getRootView().findViewById(R.id.btn_start).performClick();
            Screens.waitUntil(() -> lastLine(messages).equals(service.getString(R.string.script_stopped)));
            // The preference keeps the card as typed.
            assertEquals("card-1", SettingPreference.getString("验证码", ""));
            // The request the server got carries the card upper-cased.
            assertEquals("CARD-1", licence.requests.get(0).get("card").getAsString());
            // The refusal shows on the window as the AuthError label followed by the service's
            // text for 401.
            assertTrue(messages.getText().toString().contains(
                    "(" + service.getString(R.string.AuthError) + "):" + AuthService.getInstance().getErrorMsg(401)));

            // a licence server that never answers: stop interrupts the waiting script
            AuthService.getInstance().setBaseUrl("http://127.0.0.1:" + silent.getLocalPort());
            // accept completes only once the script has connected, which marks that the request is
            // now waiting on a reply that never comes.
            CompletableFuture<Socket> request = CompletableFuture.supplyAsync(() -> {
                try {
                    return silent.accept();
                } catch (Exception e) {
                    return null;
                }
            });
            BaseFloatingViewService.pagerOf(service).getRootView().findViewById(R.id.btn_start).performClick();
            Screens.waitUntil(request::isDone);
            // The script reports running while it waits, before stop is pressed.
            Screens.waitUntil(() -> lastLine(messages).equals(service.getString(R.string.script_running)));
            BaseFloatingViewService.pagerOf(service).getRootView().findViewById(R.id.btn_stop).performClick();
            Screens.waitUntil(() -> lastLine(messages).equals(service.getString(R.string.script_stopped)));
            // Closes the accepted connection left open by the script.
            request.get().close();
        }
    }

    @Test
    public void threadMessagesReachTheWindow() throws Exception {
        FloatingViewService service = openWindow();
        ZScriptThread thread = new ZScriptThread(service, service);
        thread.FloatingUI = service;
        // LogEx writes "(tag):text" as a line of the window's message view.
        thread.LogEx("系統", "line one");
        thread.msgBox("box text");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("(系統):line one",
                ((TextView) BaseFloatingViewService.pagerOf(service).getRootView().findViewById(R.id.floating_message)).getText().toString());
        assertEquals("box text", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Dismissed so the next latest-dialog lookup returns the crash dialog.
        ShadowDialog.getLatestDialog().dismiss();

        ErrorHandleClass errors = new ErrorHandleClass();
        // With the service set, the crash shows as an alert whose message ends with the exception
        // text.
        errors.BotService = service;
        errors.uncaughtException(thread, new IllegalStateException("boom"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("[+]Exception Message:\nboom"));
        // with no window to show it, the crash goes on to the handler that was there before
        List<Throwable> handedOn = new ArrayList<>();
        // Replaces the static handler with one that records what it receives, so the hand-on can
        // be observed without ending the test.
        ReflectionHelpers.setStaticField(ErrorHandleClass.class, "defaultHandler", (Thread.UncaughtExceptionHandler) (t, e) -> handedOn.add(e));
        IllegalStateException early = new IllegalStateException("early");
        // This handler has no service, so it passes the exception to defaultHandler.
        new ErrorHandleClass().uncaughtException(thread, early);
        assertEquals(Arrays.asList(early), handedOn);

        new ZScriptThread$ScriptMain(thread, thread).SetClipText("JRR_F001,1.0,2.0,3.0");
        // The clipboard write and toast run on the main looper, so both are checked after idling.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("JRR_F001,1.0,2.0,3.0", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(service.getString(R.string.已複製到剪貼簿), ShadowToast.getTextOfLatestToast());
    }
}
