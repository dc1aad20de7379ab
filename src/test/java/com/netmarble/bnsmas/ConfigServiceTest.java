package com.netmarble.bnsmas;

import android.content.Context;

import com.solrolix.library.core.ServerApp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.ConfigStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * ServerApp against the config stand-in
 */
@RunWith(AppTestRunner.class)
public class ConfigServiceTest {
    private static final String KEY = "k3Y-0123456789ab";
    private static final String IV = "iV-fedcba9876543";
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void userConfigsDefaultAndAnnouncementComeFromTheConfigServer() throws Exception {
        try (ConfigStandIn config = new ConfigStandIn(KEY, IV, "{\"level\":1}", "Maintenance at 03:00")) {
            ServerApp app = ServerApp.getInstance();
            app.init(context, config.url(), IV, KEY);
            // a proxy switched on without a host is refused: the requests below still go direct
            app.setProxy("", 0, "", "");
            app.setProxyRadio(true);
            assertEquals(1, new JSONObject(app.setUserConfig("main", "{\"a\":1}")).getInt("status"));
            app.setUserConfig("alt", "x");
            String me = app.getUserCode();
            assertEquals("{\"a\":1}", new JSONObject(app.getUserConfig(me, "main")).getString("value"));
            assertEquals(0, new JSONObject(app.getUserConfig("someone-else", "main")).getInt("status"));
            assertNull(app.getUserConfig(me, ""));
            assertEquals(List.of("main", "alt"), app.getUserConfigList(""));
            assertEquals(List.of(), app.getUserConfigList("someone-else"));
            assertEquals("{\"level\":1}", new JSONObject(app.getDefualtConfig()).getString("value"));
            assertEquals("Maintenance at 03:00", app.getAnnouncement());
            // online data only behind a licence token, and none is ever granted
            assertNull(app.getOnlineData());
        }
    }

    @Test
    public void badAnswersGiveNothing() throws Exception {
        try (ConfigStandIn config = new ConfigStandIn(KEY, IV, "{}", "")) {
            ServerApp app = ServerApp.getInstance();
            // not JSON: the stand-in's 404 page for a base it does not serve
            app.init(context, config.url() + "/nowhere", IV, KEY);
            assertNull(app.getDefualtConfig());
            assertEquals(List.of(), app.getUserConfigList(""));
            assertEquals("", app.getAnnouncement());
            // no data: an iv AES refuses, so the request goes without data and the answer has none
            app.init(context, config.url(), IV, "short");
            assertNull(app.getDefualtConfig());
            // undecodable: another key, so neither side reads the other
            app.init(context, config.url(), "another-key-0123", KEY);
            assertNull(app.getDefualtConfig());
            assertEquals(List.of(), app.getUserConfigList(""));
        }
    }
}
