/*
 * Base for bot scripts that run on their own thread. Subclasses call scriptStart first, then drive
 * the device with shell commands run as superuser through libsu. They report progress to the
 * floating window through ScriptServiceListener. The touch helpers remember the last down or move
 * point so touchUp can release there, and lineMessage posts a form to a notify server whose
 * address can be overridden in settings.
 */
package com.mirelin.sdk.client;

import android.content.Context;

import com.mirelin.sdk.R;
import com.mirelin.sdk.config.ColorOrder;
import com.mirelin.sdk.core.ScreenService;
import com.mirelin.sdk.preference.SettingPreference;
import com.topjohnwu.superuser.Shell;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A bot script: runs on its own thread, drives the device through the root shell
 */
public abstract class BaseScriptThread extends Thread {
    public Context context;
    private final ScriptServiceListener listener;
    private int lastTouchX;
    /**
     * Last point passed to touchDown or touchMove; touchUp sends its UP event here, so touchDown
     * must come before touchUp.
     */
    private int lastTouchY;

    public BaseScriptThread(Context context, ScriptServiceListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Tells the window the script runs; false when the screen cannot be captured.
     */
    public boolean scriptStart() {
        // Captures once to check that the screen can be read; on failure the window gets a message
        // box and the end callback, and the caller should stop.
        if (!ScreenService.refreshScreen()) {
            listener.onScriptMsgBox(context.getString(R.string.script_start_failed));
            listener.onScriptEnd();
            return false;
        }
        // The test capture is released straight away; it is only a check.
        ScreenService.recycleScreen();
        listener.onScriptStart();
        return true;
    }

    public void scriptEnd() {
        listener.onScriptEnd();
    }

    public void setColorMode(int mode) {
        ColorOrder.setOrder(mode);
    }

    public void msgBox(String text) {
        listener.onScriptMsgBox(text);
    }

    public void showMessage(String text, int x, int y) {
        listener.onScriptMessage(text, x, y);
    }

    public void delay(long ms) throws InterruptedException {
        Thread.sleep(ms);
    }

    public long timestamp() {
        // Whole seconds since the epoch, with the remainder dropped.
        return System.currentTimeMillis() / 1000L;
    }

    public List<String> exec(String cmd) {
        // Runs the command synchronously in the root shell and blocks until it returns, giving the
        // output lines.
        return Shell.Sync.su(cmd);
    }

    public void killApp(String packageName) {
        exec("am force-stop " + packageName);
    }

    public void tap(int x, int y) {
        // Coordinates go straight into the input command as screen pixels.
        exec("input tap " + x + " " + y);
    }

    public void touchDown(int x, int y) {
        exec("input motionevent DOWN " + x + " " + y);
        lastTouchX = x;
        lastTouchY = y;
    }

    public void touchMove(int x, int y) {
        exec("input motionevent MOVE " + x + " " + y);
        lastTouchX = x;
        lastTouchY = y;
    }

    public void touchUp() {
        // Lifts at the last recorded point; before any touchDown, that point is 0,0.
        exec("input motionevent UP " + lastTouchX + " " + lastTouchY);
    }

    public void keyPress(int keyCode) {
        exec("input keyevent " + keyCode);
    }

    /**
     * Sends a LINE notify message: token is the user's notify token, identity names the bot
     */
    public boolean lineMessage(String token, String identity, String content) {
        // The line_notify_server setting overrides the server address built into resources.
        String url = SettingPreference.getString("line_notify_server", context.getString(R.string.line_notify_server));
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).build();
        Request request = new Request.Builder()
                .url(url)
                .header("Authorization", "Bearer " + token)
                .post(new FormBody.Builder().add("message", "[" + identity + "] " + content).build())
                .build();
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful();
        } catch (IOException e) {
            // Network failures give false, as do replies that are not successful.
            return false;
        }
    }

    public abstract String getTag();

    public abstract String getAppName();

    /**
     * How a script thread tells the floating window what it does. Called on the script's thread.
     */
    public interface ScriptServiceListener {
        void onScriptStart();

        void onScriptEnd();

        void onScriptMessage(String text, int x, int y);

        void onScriptMsgBox(String text);
    }
}
