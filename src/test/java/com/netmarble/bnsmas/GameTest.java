/*
 * Checks the code that talks to the game process through GameStandIn, which is loaded from a JSON
 * state file, and the team-server calls through TeamStandIn. FloatingViewService is built with
 * Robolectric and its pages' buttons are clicked; fields, spinners and toasts are read once
 * Screens.waitUntil sees the result land. PluginLib is checked query by query, with the game
 * running, without it, and under matching and mismatched XOR keys. plugin() looks the game up by
 * pid when it is called, so GameStandIn must already be running for its queries to reach the game.
 */
package com.netmarble.bnsmas;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.mirelin.sdk.client.BaseScriptThread;
import com.taobao.taobao.ProcessUtilsNew;
import com.taobao.taobao.script.DThreadClass;
import com.taobao.taobao.script.ScriptGamePlugin.PluginLib;
import com.taobao.taobao.script.ScriptPlugin.SocketUtil;
import com.taobao.taobao.script.ZScriptThread;
import com.taobao.taobao.script.ZScriptThread$ScriptMain;
import com.taobao.taobao.service.FloatingViewService;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.GameStandIn;
import stubs.TeamStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * What talks to the game (coordinates, bag lists, UI tree page, PluginLib) against the
 * game stand-in, and the team server's against the team stand-in
 */
@RunWith(AppTestRunner.class)
public class GameTest {
    /**
     * The plugin key text the resource file holds; state() swaps that exact text for another key.
     */
    private static final String ZERO_KEY = "0,0,0,0,0";
    /**
     * Filled from the listener's onScriptMessage; tests read it after their plugin calls.
     */
    private final List<String> log = new ArrayList<>();

    /** The stand-in's state (src/test/resources/game-state.json) with the given plugin key */
    private static File state(String key) throws Exception {
        String text = new String(GameTest.class.getResourceAsStream("/game-state.json").readAllBytes(), StandardCharsets.UTF_8);
        File file = File.createTempFile("game-state", ".json");
        file.deleteOnExit();
        // Only the text "key": "<ZERO_KEY> is replaced, so the rest of the state stays as the
        // resource has it. A temp copy is used, so a test that changes the state, such as uiLog,
        // leaves the resource untouched.
        Files.write(file.toPath(), text.replace("\"key\": \"" + ZERO_KEY, "\"key\": \"" + key).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** PluginLib as the script holds it: ParentThread a ScriptMain whose LogEx lines land in log */
    private PluginLib plugin() {
        // Only onScriptMessage matters here; the other callbacks do nothing.
        ZScriptThread thread = new ZScriptThread(RuntimeEnvironment.getApplication(), new BaseScriptThread.ScriptServiceListener() {
            public void onScriptStart() {
            }

            public void onScriptEnd() {
            }

            public void onScriptMessage(String text, int x, int y) {
                log.add(text);
            }

            public void onScriptMsgBox(String text) {
            }
        });
        PluginLib plugin = new PluginLib();
        plugin.ParentThread = new ZScriptThread$ScriptMain(thread, thread);
        // The pid ProcessUtilsNew finds for the game's package, or 0 when no such process runs;
        // later tests compare GetPort with game.port().
        plugin.SetPort(ProcessUtilsNew.NewgetProcessID(GameStandIn.PACKAGE));
        return plugin;
    }

    private static void click(View page, int id, String toast) {
        // Counts toasts before the click and waits for one more, so a toast left from an earlier
        // click is not taken for this one's.
        int shown = ShadowToast.shownToastCount();
        page.findViewById(id).performClick();
        Screens.waitUntil(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void coordinateButtonsPutThePlayersPositionInTheirFieldAndTheClipboard() throws Exception {
        try (GameStandIn game = GameStandIn.start(state(ZERO_KEY))) {
            FloatingViewService service = Robolectric.buildService(FloatingViewService.class).create().get();
            ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
            // The first column of each button row indexes this array: 0 bot settings, 1 dungeon
            // activity, 2 dungeon, 3 fishing.
            View[] pages = {service.botSettingView, service.dungeonActivityView, service.dungeonView, service.fishingView};
            // Each row: page index, the button that fetches the position, and the field it fills.
            int[][] buttons = {{0, R.id.定時挂机地点坐标一获取坐标, R.id.定時挂机地点坐标一}, {0, R.id.定時挂机地点坐标二获取坐标, R.id.定時挂机地点坐标二},
                    {0, R.id.定時挂机地点坐标三获取坐标, R.id.定時挂机地点坐标三}, {0, R.id.挂机地点坐标一获取坐标, R.id.挂机地点坐标一},
                    {0, R.id.挂机地点坐标二获取坐标, R.id.挂机地点坐标二}, {0, R.id.挂机地点坐标三获取坐标, R.id.挂机地点坐标三},
                    {0, R.id.挂机地点坐标四获取坐标, R.id.挂机地点坐标四}, {0, R.id.挂机地点坐标五获取坐标, R.id.挂机地点坐标五},
                    {0, R.id.安全區获取坐标, R.id.安全區坐標}, {1, R.id.活動地圖获取坐标1, R.id.活動地圖掛機坐标1},
                    {1, R.id.活動地圖获取坐标2, R.id.活動地圖掛機坐标2}, {1, R.id.活動地圖获取坐标3, R.id.活動地圖掛機坐标3},
                    {1, R.id.活動地圖获取坐标4, R.id.活動地圖掛機坐标4}, {1, R.id.活動地圖获取坐标5, R.id.活動地圖掛機坐标5},
                    {1, R.id.活動地圖安全區获取坐标, R.id.活動地圖安全區坐標}, {2, R.id.修練之地获取坐标, R.id.修練之地掛機坐标},
                    {3, R.id.釣魚获取坐标, R.id.釣魚掛機坐标}};
            for (int[] button : buttons) {
                EditText field = pages[button[0]].findViewById(button[2]);
                // The clipboard is emptied first so that the check below sees this click's copy,
                // not the previous button's.
                clipboard.setText("");
                pages[button[0]].findViewById(button[1]).performClick();
                // The player's map,x,y,z from the game state; waited for because it lands after
                // performClick returns.
                Screens.waitUntil(() -> "zone_a12,1520.13,-310.5,42.0".equals(field.getText().toString()));
                assertEquals("zone_a12,1520.13,-310.5,42.0", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            }
        }
    }

    @Test
    public void bagSpinnersListTheGamesItemsAndTheButtonsFillTheLists() throws Exception {
        try (GameStandIn game = GameStandIn.start(state(ZERO_KEY))) {
            FloatingViewService service = Robolectric.buildService(FloatingViewService.class).create().get();
            service.bagSettingView.findViewById(R.id.讀取背包).performClick();
            Spinner disassemble = service.disassembleBagView.findViewById(R.id.分解背包裝備);
            // Waiting on one spinner to hold 2 items; the loop then expects all five filled with
            // the same names.
            Screens.waitUntil(() -> disassemble.getCount() == 2);
            for (Spinner spinner : new Spinner[]{disassemble, service.markCoinsExchangeView.findViewById(R.id.兌換積分背包裝備),
                    service.otherEnhanceBagView.findViewById(R.id.其他強化背包裝備), service.backCityView.findViewById(R.id.存倉背包道具),
                    service.otherRefineBagView.findViewById(R.id.其他洗練背包裝備)}) {
                assertArrayEquals(new Object[]{"八卦牌", "龍鱗"}, new Object[]{spinner.getItemAtPosition(0), spinner.getItemAtPosition(1)});
            }
            assertEquals(Arrays.asList("八卦牌", "龍鱗"), service.BagItemList5);

            disassemble.setSelection(1);
            EditText list = service.disassembleBagView.findViewById(R.id.分解裝備);
            View add = service.disassembleBagView.findViewById(R.id.分解背包加入);
            // Add appends the selected item even when it is already listed, so two clicks give
            // "龍鱗,龍鱗".
            add.performClick();
            add.performClick();
            assertEquals("龍鱗,龍鱗", list.getText().toString());
            // A trailing comma already in the field is not doubled when the next item is added.
            list.setText("八卦牌,");
            add.performClick();
            assertEquals("八卦牌,龍鱗", list.getText().toString());
            service.disassembleBagView.findViewById(R.id.分解背包清空).performClick();
            assertEquals("", list.getText().toString());

            EditText team = service.dungeonView.findViewById(R.id.組隊隊員名稱);
            team.setText("Hero01");
            // The separator button appends | to the member name.
            service.dungeonView.findViewById(R.id.組隊隊員分隔).performClick();
            assertEquals("Hero01|", team.getText().toString());
        }
    }

    @Test
    public void uiTreePageOpensAndClosesTheUiLogAndListsChildUis() throws Exception {
        // The file is kept so the test can read the uiLog flag GameStandIn writes back into it.
        File file = state(ZERO_KEY);
        try (GameStandIn game = GameStandIn.start(file)) {
            FloatingViewService service = Robolectric.buildService(FloatingViewService.class).create().get();
            View page = service.testPageView;
            EditText tree = page.findViewById(R.id.TreeStr);
            // Opening the UI log sets uiLog to true in the state file.
            click(page, R.id.OpenUIButton, "Open UI成功:");
            assertTrue(Files.readString(file.toPath()).contains("\"uiLog\": true"));

            tree.setText("MainHud");
            // Only MainHud's direct children are listed, one JSON object per line, with the
            // escaped quotes in Txt kept.
            click(page, R.id.GetChildUI, "已成功取得UI Child:");
            assertEquals("{\"obj\":102,\"Name\":\"AutoButton\",\"IsRunn\":1,\"Txt\":\"Auto \\\"ON\\\"\"}\n"
                    + "{\"obj\":104,\"Name\":\"BagButton\",\"IsRunn\":1,\"Txt\":\"Bag\"}", tree.getText().toString());
            tree.setText("MainHud");
            // The all-children query returns three lines and puts AutoIcon (103), which is not
            // among the direct children, between the two buttons.
            click(page, R.id.GetChildAllUI, "已成功取得所有UI Child:");
            String[] all = tree.getText().toString().split("\n");
            assertEquals(3, all.length);
            assertTrue(all[1], all[1].startsWith("{\"obj\":103,\"Name\":\"AutoIcon\",\"IsRunn\":0"));
            tree.setText("NoSuchUI");
            // An unknown name still shows the success toast but leaves the field empty.
            click(page, R.id.GetChildUI, "已成功取得UI Child:");
            assertEquals("", tree.getText().toString());

            tree.setText("left over");
            page.findViewById(R.id.ClearUITreeTxt).performClick();
            // Clearing also lands after the click, hence the wait.
            Screens.waitUntil(() -> tree.getText().length() == 0);
            // Closing writes uiLog false back into the state file.
            click(page, R.id.CloseUIButton, "Close UI成功:");
            assertTrue(Files.readString(file.toPath()).contains("\"uiLog\": false"));
        }
    }

    @Test
    public void pluginQueriesAnswerFromTheGame() throws Exception {
        try (GameStandIn game = GameStandIn.start(state(ZERO_KEY))) {
            PluginLib plugin = plugin();
            // The pid lookup in plugin() reached the running game.
            assertEquals(game.port(), plugin.GetPort());
            assertEquals(102, plugin.FoundUI("AutoButton").getInt("obj"));
            assertEquals(101, plugin.AddUICheckList("MainHud").getInt("UIid"));
            // Run and enable flags are read per UI, and an unknown name reads as false.
            assertTrue(plugin.CheckUIRun("AutoButton") && plugin.CheckUIEnable("AutoButton"));
            assertFalse(plugin.CheckUIRun("AutoIcon") || plugin.CheckUIEnable("BagButton") || plugin.CheckUIRun("NoSuchUI"));
            assertEquals("Auto \"ON\"", plugin.GetUIText("AutoButton"));
            assertEquals("Auto \"ON\"", plugin.GetUITextEx("AutoButton"));
            assertEquals("00FF00", plugin.GetUITxtColor("AutoButton"));
            assertEquals("426167", plugin.GetUIHex("BagButton"));
            assertEquals("", plugin.GetUIText("NoSuchUI"));
            // CClickUI on AutoButton gives Result 1 and flips its check to true; BagButton refuses
            // CClickUI (Result 0) but takes DirectClickUI.
            assertFalse(plugin.GetUICheck("AutoButton"));
            assertEquals(1, plugin.CClickUI("AutoButton").getInt("Result"));
            assertTrue(plugin.GetUICheck("AutoButton"));
            assertEquals(0, plugin.CClickUI("BagButton").getInt("Result"));
            assertEquals(1, plugin.DirectClickUI("BagButton").getInt("Result"));

            // Reading from memory and from the UI gives the same position.
            for (DThreadClass.MapCoor pos : new DThreadClass.MapCoor[]{plugin.ReadPos(), plugin.ReadPosFromUI()}) {
                assertEquals("zone_a12 1520.13 -310.5 42.0", pos.Map + " " + pos.x + " " + pos.y + " " + pos.z);
            }
            // Save-point slot 1 holds a point; slot 5 gives an empty map name.
            DThreadClass.MapCoor save = plugin.ReadGameSavePoint(1);
            assertEquals("field_02 -7.0 8.0 0.0", save.Map + " " + save.x + " " + save.y + " " + save.z);
            assertEquals("", plugin.ReadGameSavePoint(5).Map);
            DThreadClass.MentalPointClass mental = plugin.GetMentalPoint();
            // The ratio 50.0 matches 45.5 of 91.0 as a percentage.
            assertEquals("45.5 91.0 50.0", mental.NowMentalPoint + " " + mental.MaxMentalPoint + " " + mental.MentalPointRatio);
            // Returns 2 and also stores the time left and the index in the plugin's ParentThread.
            assertEquals(2, plugin.CheckEnableSkipAttack());
            assertEquals("1.75 3", plugin.ParentThread.SkipSkillLeftTime + " " + plugin.ParentThread.SkipSkillIndex);

            List<DThreadClass.ItemClass> bag = plugin.ReadBagFromUI();
            assertEquals(2, bag.size());
            DThreadClass.ItemClass item = bag.get(0);
            // Every ItemClass field in one fixed order; NameHex stays as upper-case hex digits.
            assertEquals("E585ABE58DA6E7898C item_1 9000000001 1 4 2 5 4 1 1 0 30 2.5 1", item.NameHex + " " + item.NameID + " " + item.ItemID
                    + " " + item.id + " " + item.Pos + " " + item.Type + " " + item.EType + " " + item.Grade + " " + item.Count
                    + " " + item.isEquiped + " " + item.isLock + " " + item.BLv + " " + item.Weight + " " + item.CTrade);
            assertEquals(25, bag.get(1).Count);

            assertTrue(plugin.GetIsAutoFight() && plugin.IsBagSpaceExists(1) && plugin.CheckIsMapOpen("TOWN_01")
                    && plugin.GetIsAutoCollect() && plugin.GetIsFishing() && plugin.CheckIsInsideSpecialMap() && plugin.CheckIsInsidePartyMission());
            assertFalse(plugin.IsMapLoading() || plugin.IsBagSpaceExists(2) || plugin.CheckIsMapOpen("FIELD_02") || plugin.GetIsTimeOverFish()
                    || plugin.GetIsVillage() || plugin.CheckIsInsideMission() || plugin.CheckIsInsideWorldBoss());
            assertEquals("Hero01@Server3", plugin.GetCurrentPlayerName() + "@" + plugin.GetCurrentServerName());
            assertEquals(3600, plugin.getHousingSupportFundLeftTime());
            // With the game up, no query counts as an error and nothing is logged.
            assertEquals(0, plugin.PluginErrCount);
            assertEquals(Arrays.asList(), log);
        }
    }

    @Test
    public void withoutTheGameQueriesTakeTheirDefaults() {
        PluginLib plugin = plugin();
        // No game process, so the pid lookup gave 0.
        assertEquals(0, plugin.GetPort());
        assertNull(plugin.FoundUI("AutoButton"));
        assertNull(plugin.AddUICheckList("MainHud"));
        // Each of the two failed queries adds one to PluginErrCount.
        assertEquals(2, plugin.PluginErrCount);
        // These queries fall back to false.
        assertFalse(plugin.CheckUIRun("AutoButton") || plugin.GetUICheck("AutoButton") || plugin.GetIsAutoFight() || plugin.CheckIsMapOpen("TOWN_01")
                || plugin.GetIsVillage() || plugin.CheckIsInsideMission());
        // These two fall back to true; the whole run from CheckUIRun to IsBagSpaceExists adds only
        // one to PluginErrCount.
        assertTrue(plugin.IsMapLoading() && plugin.IsBagSpaceExists(1));
        assertEquals(3, plugin.PluginErrCount);
        // String queries give "", and the position reads give an empty map name.
        assertEquals("", plugin.GetUIText("AutoButton") + plugin.GetCurrentPlayerName() + plugin.ReadPos().Map + plugin.ReadPosFromUI().Map);
        assertEquals(0.0, plugin.GetMentalPoint().MentalPointRatio, 0);
        assertEquals(0, plugin.CheckEnableSkipAttack() + plugin.getHousingSupportFundLeftTime() + plugin.ReadBagFromUI().size());
        // Failed queries log their method name followed by "Error! Null List Return".
        assertTrue(log.toString(), log.containsAll(Arrays.asList("(FoundUIText):Error! Null List Return", "(FoundUICheck):Error! Null List Return",
                "(IsMapLoading):Error! Null List Return", "(GetCurrentPlayerName):Error! Null List Return")));
    }

    @Test
    public void messagesAreXorCodedWithTheKey() throws Exception {
        SocketUtil socket = new SocketUtil();
        int[] key = {7, 1, 3, 5, 9};
        // Coding twice with the same key returns the input.
        assertEquals("GetMyPos~1700000000", socket.MakeCode(socket.MakeCode("GetMyPos~1700000000", key), key));
        byte[] full = socket.FullMakeCode("PingSocket", key);
        // FullMakeCode codes the text and appends the uncoded --end-- marker, as UTF-8 bytes.
        assertEquals("WhmbZhbh`}--end--", new String(full, StandardCharsets.UTF_8));
        assertEquals("PingSocket", socket.MakeCode("WhmbZhbh`}", key));

        try (GameStandIn game = GameStandIn.start(state("7,1,3,5,9"))) {
            PluginLib plugin = plugin();
            // The game is keyed 7,1,3,5,9 while the plugin has not been given that key, so the
            // name query gives "".
            assertEquals("", plugin.GetCurrentPlayerName());
            plugin.SetEncryptKey("7,1,3,5,9");
            assertEquals("Hero01", plugin.GetCurrentPlayerName());
            assertEquals("zone_a12", plugin.ReadPosFromUI().Map);
            // Wrong keys do not all read the same: under 1,2 the auto-fight query reads true, and
            // under 1,2,3,4,5 it reads false.
            plugin.SetEncryptKey("1,2");
            assertTrue(plugin.GetIsAutoFight());
            plugin.SetEncryptKey("1,2,3,4,5");
            assertFalse(plugin.GetIsAutoFight());
        }
    }

    @Test
    public void teamServerIsFoundAndKeepsTheAccountRecord() throws Exception {
        PluginLib plugin = plugin();
        // No TeamStandIn runs yet, so the search fails.
        assertFalse(plugin.FindTeamServer("127.0.0.1"));
        // Op 1 carries every field for account acc1; op 2 further down carries only the account
        // and address, as a query.
        String update = plugin.TeamServerCreateDataStr(1, 7, "acc1", "127.0.0.1", "bns", "gameAcc1", "key1", 100L, 200L, "Daily");
        try (TeamStandIn team = new TeamStandIn()) {
            // The first update returns null, yet after it the server is found.
            assertNull(plugin.TeamServerUpdateData(update));
            assertTrue(plugin.FindTeamServer("127.0.0.1"));
            String get = plugin.TeamServerCreateDataStr(2, 7, "acc1", "127.0.0.1", "", "", "", 0L, 0L, "");
            // A query before any record is stored gives Result 0.
            assertEquals(0, plugin.TeamServerUpdateData(get).getInt("Result"));
            // This update returns the stored GameAcc; the query after it returns Result 1 with
            // every field read back as a string.
            assertEquals("gameAcc1", plugin.TeamServerUpdateData(update).getString("GameAcc"));
            org.json.JSONObject record = plugin.TeamServerUpdateData(get);
            assertEquals("1 7 bns gameAcc1 key1 100 200 Daily", record.getInt("Result") + " " + record.getString("ModID") + " " + record.getString("GameName")
                    + " " + record.getString("GameAcc") + " " + record.getString("OnlyKey") + " " + record.getString("Time1")
                    + " " + record.getString("RenewTime") + " " + record.getString("ScriptName"));
        }
    }

    @Test
    public void pluginParsesTheGamesJsonLists() throws Exception {
        PluginLib plugin = plugin();
        // The bare 7 still becomes a TeamClass, with id 0 and an empty name, and PlayerID keeps a
        // value beyond int range.
        List<DThreadClass.TeamClass> team = plugin.GetTeamClassListFromJsonArray(new JSONArray(
                "[{\"id\":1,\"PlayerID\":12345678901,\"Name\":\"Hero01\",\"IsLeader\":1,\"IsMe\":0,\"NowHP\":50,\"MaxHP\":100,\"Map\":\"town_01\"},7]"));
        assertEquals(2, team.size());
        DThreadClass.TeamClass member = team.get(0);
        assertEquals("1 12345678901 Hero01 1 0 50 100 town_01", member.id + " " + member.PlayerID + " " + member.Name + " " + member.IsLeader
                + " " + member.IsMe + " " + member.NowHP + " " + member.MaxHP + " " + member.Map);
        assertEquals("0 ", team.get(1).id + " " + team.get(1).Name);
        DThreadClass.UIHeadListClass head = plugin.GetUICheckListClassListFromJsonArray(new JSONArray("[{\"UIid\":\"5\",\"UIName\":\"MainHud\",\"IsShow\":1}]")).get(0);
        assertEquals("5 MainHud 1", head.UIid + " " + head.UIName + " " + head.IsShow);
        // null and empty arrays give empty lists, not null.
        assertEquals(0, plugin.GetTeamClassListFromJsonArray(null).size() + plugin.GetUICheckListClassListFromJsonArray(new JSONArray()).size()
                + plugin.GetItemClassListFromJsonArray(null).size());
        // Text that is not JSON gives null.
        assertNull(plugin.TryDecodeJson("IsAutoBattle:1"));
        // A non-numeric Result reads as 0, and a null object never counts as an int.
        assertEquals(0, plugin.GetJsonInt(plugin.TryDecodeJson("{\"Result\":\"x\"}"), "Result"));
        assertFalse(plugin.IsJsonInt(null, "Result"));
    }
}
