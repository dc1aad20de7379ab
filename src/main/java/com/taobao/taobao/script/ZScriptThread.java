/*
 * Runs the script's life on its own thread. It starts the script and checks the configured screen
 * size. It then creates and starts a ZScriptThread$ScriptMain, again for each pass that asks for a
 * restart, and finally ends the script. Only 720x1280 and 1280x720 are accepted; any other size
 * shows an error and stops. Settings requests go to the floating service's handler, and log lines
 * go to on-screen messages.
 */
package com.taobao.taobao.script;

import android.content.Context;
import android.os.Message;

import com.mirelin.sdk.client.BaseScriptThread;
import com.netmarble.bnsmas.R;
import com.taobao.taobao.service.FloatingViewService;

import java.util.Date;

public class ZScriptThread extends BaseScriptThread {
    long lastMessageTime = 0L;
    public boolean IsAndroid7 = false;
    boolean needRestart = false;

    public String BotPackageName;
    public int DensityDpi;

    public FloatingViewService FloatingUI;

    public static int IsPhoneVertical;
    public String PhoneIMSI = "";
    public String PhoneIMEI = "";
    public int GetScreenX = 0;
    public int GetScreenY = 0;
    public int ApiPort = 0;

    /**
     * If FloatingUI has not been set, this request and the one below are dropped without notice.
     */
    public void ReadSettingByScript() {
        if (FloatingUI == null) {
            return;
        }
        Message msg = new Message();
        msg.what = 6;
        msg.obj = "";
        FloatingUI.handler.sendMessage(msg);
    }

    public void SaveGuestSettingByScript() {
        if (FloatingUI == null) {
            return;
        }
        Message msg = new Message();
        msg.what = 7;
        msg.obj = "TmpAccountSetting";
        FloatingUI.handler.sendMessage(msg);
    }

    String gamePackageName = "com.netmarble.bnsmasia";

    public ZScriptThread(Context context, BaseScriptThread.ScriptServiceListener listener) {
        super(context,listener);
    }



    @Override
    public void run() {
    	TracePrint("啟動");
        if (!scriptStart()) {
        	TracePrint("啟動失敗2");
            return;
        }

        setColorMode(1);
        try {


            // Joins the two sizes as text, so 720 by 1280 becomes "7201280" and matches the first
            // case.
            String ScreenXY = Integer.toString(GetScreenX) + Integer.toString(GetScreenY);
            switch (ScreenXY) {
                case "720" + "1280":
                    IsPhoneVertical = 1;
                    TracePrint("IsCloudPhone");
                    break;
                case "1280" + "720":
                    IsPhoneVertical = 0;
                    break;

                default:
                    String ERRMsg = context.getString(R.string.當前解析度) + "（" + Integer.toString(GetScreenX) + "x" + Integer.toString(GetScreenY) + "）" + context.getString(R.string.錯誤無法啟動特工);
                    msgBox(ERRMsg);
                    delay(2500);
                    // Throwing here reuses the catch below, so TracePrint and scriptEnd still run
                    // after the error box.
                    throw new InterruptedException("");
            }

            // Makes another pass only if needRestart is true after Start returns; the game is
            // killed and the flag cleared before the next ScriptMain is built.
            while (!this.isInterrupted()) {

                ZScriptThread$ScriptMain scriptMain = new ZScriptThread$ScriptMain(this, this);
                scriptMain.Start();

                if (!needRestart) {
                    break;
                }


                KillGame();
                LogEx("系統", "重啟切換角色設定");
                delay(1000);
                needRestart = false;
            }


        } catch (InterruptedException e) {
            System.out.println("[+] I am interrupted....");
        }
        TracePrint("Finish");
        scriptEnd();
    }

    public void KillGame() {
        this.killApp(gamePackageName);
    }





    public String CStr(int ele) {
        return Integer.toString(ele);
    }

    public static void largeLog(String tag, String content) {
        // Walks the content in 500-character chunks; chunk output is disabled.
        while (content.length() > 500) {
            content = content.substring(500);
        }
    }

    /**
     * Has an empty body, so every trace call, including those in run and LogEx, produces no
     * output.
     */
    public void TracePrint(String str) {

    }

    public void TracePrintLarge(String str) {

    }

    public void LogEx(String Title, String text) {
        String str = "(" + Title + "):" + text;
        Date datetime = new Date();

        TracePrint(str);

        // On Android 7 on-screen messages are throttled
        if (IsAndroid7) {
            // On Android 7, a message that comes within the interval after the last one shown is
            // dropped, not queued.
            if (Time() - lastMessageTime > 3) {
                showMessage(str, 68, 460);
                lastMessageTime = Time();

            }
        } else {
            showMessage(str, 68, 460);

        }

    }


    @Override
    public String getTag() {
        return "Debug";
    }

    @Override
    public String getAppName() {
        String appName = context.getResources().getString(R.string.app_name);
        return appName;
    }


    public long Time() {
        return timestamp();
    }

}
