/*
 * A Robolectric test of the launch path. BotActivity is built with the update and report server
 * preferences set to the URLs of the two test objects, and its open button is awaited, captured
 * and clicked. The started service must be FloatingViewService. The service is then created, each
 * of its 11 pages is shown in turn, and its title is checked and a screen image written through
 * Screens.
 */
package com.netmarble.bnsmas;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import com.mirelin.sdk.activity.BotActivity;
import com.mirelin.sdk.preference.SettingPreference;
import com.mirelin.sdk.service.BaseFloatingViewService;
import com.taobao.taobao.service.FloatingViewService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import stubs.ReportStandIn;
import stubs.UpdateStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (the README's start command): the launcher checks for an update, then opens
 * the floating window; each screen is written as a PNG under target/screens.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void launcherOpensTheFloatingWindowWithItsPages() throws Exception {
        // Try-with-resources closes both objects when the test ends, even on failure.
        try (UpdateStandIn update = new UpdateStandIn("1.0.0", 0, "", new byte[0]);
             ReportStandIn report = new ReportStandIn()) {
            SettingPreference.putString("update_server", update.apiBase());
            SettingPreference.putString("report_server", report.reportUrl());
            BotActivity activity = Robolectric.buildActivity(BotActivity.class).setup().get();
            Button open = (Button) activity.findViewById(R.id.btn_open_floating);
            // Screens.waitUntil keeps checking until the open button reports enabled, and only
            // then is the launcher screen written.
            Screens.waitUntil(open::isEnabled);
            Screens.write(activity.getWindow().getDecorView(), "launcher");

            // Overlay permission is reported as granted before the click.
            ShadowSettings.setCanDrawOverlays(true);
            open.performClick();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(FloatingViewService.class.getName(), intent.getComponent().getClassName());
            // The service is built from the intent the activity started, and create() runs
            // onCreate and with it the page setup.
            FloatingViewService service = Robolectric.buildService(FloatingViewService.class, intent).create().get();
            ViewPager pager = BaseFloatingViewService.pagerOf(service);
            TextView title = BaseFloatingViewService.titleOf(service);
            // Eleven is the number of addPage calls in onCreatePages.
            assertEquals(11, pager.getAdapter().getCount());
            for (int i = 0; i < 11; i++) {
                pager.setCurrentItem(i, false);
                // Idling the main looper lets the page change and the title update run before the
                // title is checked.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                // Page 0 shows bot_name as its title; every other page shows its adapter page
                // title.
                assertEquals(i == 0 ? service.getString(R.string.bot_name) : pager.getAdapter().getPageTitle(i), title.getText().toString());
                assertTrue(Screens.write(pager.getRootView(), "floating-" + i).length() > 0);
            }
        }
    }
}
