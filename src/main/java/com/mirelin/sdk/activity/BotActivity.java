/*
 * Launcher screen: it shows the app version and keeps its open button disabled until an update
 * check finishes. The check starts only after ContextHolder reports that this start's trace
 * cleanup is done. The button then starts the package's first declared service as a floating
 * window and closes the activity.
 */
package com.mirelin.sdk.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import com.mirelin.sdk.ContextHolder;
import com.mirelin.sdk.MireLinApp;
import com.mirelin.sdk.R;

import unnamed.UpdateCheckTask;

/**
 * The launcher: checks for an update, then opens the bot's floating window
 */
public class BotActivity extends AppCompatActivity {
    private Button openButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bot);
        ((TextView) findViewById(R.id.bot_version)).setText("v" + ((MireLinApp) getApplication()).getVersion());
        openButton = (Button) findViewById(R.id.btn_open_floating);
        // Stays off until onUpdateCheckFinished enables it, so the window cannot open before the
        // update check ends.
        openButton.setEnabled(false);
        openButton.setOnClickListener(v -> openFloatingWindow());
        // If cleanup has already finished, this runs at once; otherwise ContextHolder keeps it and
        // runs it from onTraceCleanFinished.
        ContextHolder.afterTraceClean(() -> new UpdateCheckTask(this, this).execute());
    }

    public static void onUpdateCheckFinished(BotActivity activity) {
        activity.openButton.setEnabled(true);
    }

    /**
     * Starts the app's floating window service, once the user has allowed overlays
     */
    private void openFloatingWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            // Without overlay permission, the user is sent to this package's system settings page
            // and no service starts; a later tap tries again.
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            return;
        }
        try {
            ServiceInfo[] services = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SERVICES).services;
            // services[0] is the first service the manifest declares for this package; the
            // activity finishes only after this start call is made.
            startService(new Intent().setClassName(this, services[0].name));
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        finish();
    }
}
