/*
 * Builds and drives the bot's floating window service. onCreate prepares the Setting folder, fixes
 * the game package paths and initialises the auth service before the base class's own creation;
 * onCreatePages adds eleven pages and attaches listeners and saved seek-bar values. The script
 * runs on a ZScriptThread that the base class hooks start and interrupt, and its callbacks are
 * posted to a main-looper handler that updates the message view and dialogs. Settings backups are
 * stored as Gson JSON under settingFolderPath, the game's guest login file is copied to and from
 * that folder with shell commands, and bag item names read from the game fill five spinners.
 */
package com.taobao.taobao.service;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.gson.Gson;
import com.mirelin.sdk.MireLinApp;
import com.mirelin.sdk.client.BaseScriptThread;
import com.mirelin.sdk.preference.SettingPreference;
import com.mirelin.sdk.service.BaseFloatingViewService;
import com.mirelin.sdk.view.CheckBoxEx;
import com.mirelin.sdk.view.EditTextEx;
import com.mirelin.sdk.view.OptionBoxEx;
import com.netmarble.bnsmas.R;
import com.solrolix.library.core.AuthService;
import com.solrolix.library.utils.FileUtils;
import com.taobao.taobao.ProcessUtilsNew;
import com.taobao.taobao.SpinnerExd;
import com.taobao.taobao.script.CScriptThreadOtherFucntion;
import com.taobao.taobao.script.DThreadClass;
import com.taobao.taobao.script.ErrorHandlePlugin.ErrorHandleClass;
import com.taobao.taobao.script.ScriptGamePlugin.PluginLib;
import com.taobao.taobao.script.ScriptPlugin.IOSaveReadUtil;
import com.taobao.taobao.script.ScriptPlugin.jsonUtil;
import com.taobao.taobao.script.ContainerPlugin.ScreenMetrics;
import com.taobao.taobao.script.ZScriptThread;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.BackupNameSelectedListener;
import unnamed.ClearGuestClickListener;
import unnamed.CoordinateClickListener;
import unnamed.DialogDismissListener;
import unnamed.ItemBagClickListener;
import unnamed.ReadGuestClickListener;
import unnamed.RestoreSettingsClickListener;
import unnamed.SaveGuestClickListener;
import unnamed.SeekBarDecrementListener;
import unnamed.SeekBarIncrementListener;
import unnamed.SeekBarProgressListener;
import unnamed.SettingListTypeToken;
import unnamed.UITreeClickListener;

/**
 * The bot's floating window: its settings pages, backups, guest account and game tools, and the
 * script it starts
 */
public class FloatingViewService extends BaseFloatingViewService implements BaseScriptThread.ScriptServiceListener {
    private static final String GAME_PACKAGE = "com.netmarble.bnsmasia";
    /**
     * The guest login file name, looked up under GameLoginDataFilePath and copied to and from
     * Guest-name.xml backups.
     */
    private static final String GUEST_FILE = "NetmarbleS.Auth.xml";

    /**
     * Page views are null until onCreatePages assigns them, so nothing may use them before the
     * pages are created.
     */
    public View generalSettingView, backCityView, guidePageView, botSettingView, notifyView, dungeonSettingView,
            shopSettingView, uiTestView, changeSettingView, fishingView, bagSettingView;
    /**
     * Sections looked up inside the pages, not pages of their own.
     */
    public View shopPageView, dungeonView, dungeonActivityView, disassembleBagView, otherEnhanceBagView,
            otherRefineBagView, markCoinsExchangeView, testPageView;

    public PluginLib UIPluginLib = new PluginLib();
    public jsonUtil Cjson = new jsonUtil();
    public IOSaveReadUtil fileUtil = new IOSaveReadUtil();
    public String settingFolderPath;
    public String GameLoginDataFilePath;
    public String PackageName;
    /**
     * ReadBagList fills all five lists with the same names, and each list is copied again into its
     * own spinner's adapter.
     */
    public List<String> BagItemList = new ArrayList<>();
    public List<String> BagItemList2 = new ArrayList<>();
    public List<String> BagItemList3 = new ArrayList<>();
    public List<String> BagItemList4 = new ArrayList<>();
    public List<String> BagItemList5 = new ArrayList<>();
    /**
     * All shell and string helpers below delegate to this one instance.
     */
    private final CScriptThreadOtherFucntion scriptHelpers = new CScriptThreadOtherFucntion();
    /**
     * Holds the last started thread; onStartScript checks it so that a second live run is refused.
     */
    private ZScriptThread scriptThread;
    /**
     * Touched only on the main thread, through handler posts, and capped at three lines by
     * addMessageLine.
     */
    private final List<String> messageLines = new ArrayList<>();

    /**
     * Lets other threads reach the main thread. Code 3 shows msg.obj in a dialog, 5 copies msg.obj
     * to the clipboard, 6 restores the backup named in the 自動切換备份名2 field and ignores msg.obj, and
     * 7 backs up the guest account under the name in msg.obj. Any other code is ignored.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    showDialog((String) msg.obj, new DialogDismissListener());
                    break;
                case 5:
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", (String) msg.obj));
                    Toast.makeText(getApplicationContext(), getResStr(R.string.已複製到剪貼簿), Toast.LENGTH_SHORT).show();
                    break;
                case 6:
                    restoreBackup(((EditText) changeSettingView.findViewById(R.id.自動切換备份名2)).getText().toString());
                    break;
                case 7:
                    SaveGameGuest((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * One saved control, written by SaveSetting: its unique key, a type tag (CheckBox, OptionBox,
     * EditText or ComboBox) and its value as text.
     */
    public static class ElementClass {
        public String Name;
        public String Type;
        public String Value;

        public ElementClass(String name, String type, String value) {
            Name = name;
            Type = type;
            Value = value;
        }
    }

    @Override
    public void onCreate() {
        settingFolderPath = new File(getFilesDir(), "Setting").getPath();
        // The mkdirs result is ignored, so an existing folder is fine; the folder must exist
        // before backups are listed or written.
        new File(settingFolderPath).mkdirs();
        ResetPackageName();
        // This runs before super.onCreate, so the folder, the package paths and the auth service
        // are ready before the base class's creation runs.
        AuthService.getInstance().init(this, null, null,
                getString(R.string.auth_server), null, ((MireLinApp) getApplication()).getVersion(),
                getString(R.string.auth_key), getString(R.string.auth_iv));
        super.onCreate();
    }

    @Override
    protected void onCreatePages() {
        // The section lookups below search inside these pages, so every addPage call must come
        // first.
        generalSettingView = addPage(R.string.page_general, R.layout.page_general);
        backCityView = addPage(R.string.page_back_city, R.layout.page_back_city);
        guidePageView = addPage(R.string.page_guide, R.layout.page_guide);
        botSettingView = addPage(R.string.page_bot_setting, R.layout.page_bot_setting);
        notifyView = addPage(R.string.page_notify, R.layout.page_notify);
        dungeonSettingView = addPage(R.string.page_dungeon, R.layout.page_dungeon);
        shopSettingView = addPage(R.string.page_shop, R.layout.page_shop);
        uiTestView = addPage(R.string.page_test, R.layout.page_test);
        changeSettingView = addPage(R.string.page_change_setting, R.layout.page_change_setting);
        fishingView = addPage(R.string.page_fishing, R.layout.page_fishing);
        bagSettingView = addPage(R.string.page_bag, R.layout.page_bag);
        shopPageView = shopSettingView.findViewById(R.id.section_shop);
        dungeonView = dungeonSettingView.findViewById(R.id.section_dungeon);
        dungeonActivityView = dungeonSettingView.findViewById(R.id.section_dungeon_activity);
        disassembleBagView = bagSettingView.findViewById(R.id.section_disassemble_bag);
        otherEnhanceBagView = bagSettingView.findViewById(R.id.section_other_enhance_bag);
        otherRefineBagView = bagSettingView.findViewById(R.id.section_other_refine_bag);
        markCoinsExchangeView = bagSettingView.findViewById(R.id.section_mark_coins_exchange);
        testPageView = uiTestView.findViewById(R.id.section_test);

        SeekBarProgressListener progressListener = new SeekBarProgressListener(this);
        SeekBarIncrementListener incrementListener = new SeekBarIncrementListener(this);
        SeekBarDecrementListener decrementListener = new SeekBarDecrementListener(this);
        // Each row holds a seek bar id followed by its Add and Minus button ids; all rows share
        // the same three listener objects.
        for (int[] ids : new int[][]{
                {R.id.停止購買商城銀幣, R.id.停止購買商城銀幣Add, R.id.停止購買商城銀幣Minus},
                {R.id.買商城上等內功精髓數量, R.id.買商城上等內功精髓數量Add, R.id.買商城上等內功精髓數量Minus},
                {R.id.買商城上等武功精髓數量, R.id.買商城上等武功精髓數量Add, R.id.買商城上等武功精髓數量Minus},
                {R.id.買商城上等經驗藥水數量, R.id.買商城上等經驗藥水數量Add, R.id.買商城上等經驗藥水數量Minus},
                {R.id.買商城普通內功精髓數量, R.id.買商城普通內功精髓數量Add, R.id.買商城普通內功精髓數量Minus},
                {R.id.買商城普通武功精髓數量, R.id.買商城普通武功精髓數量Add, R.id.買商城普通武功精髓數量Minus},
                {R.id.買商城普通經驗藥水數量, R.id.買商城普通經驗藥水數量Add, R.id.買商城普通經驗藥水數量Minus},
                {R.id.购买补血药水数量, R.id.购买补血药水数量Add, R.id.购买补血药水数量Minus}}) {
            // Only the 购买补血药水数量 bar is on the back-city page; every other bar is in the shop
            // section.
            View page = ids[0] == R.id.购买补血药水数量 ? backCityView : shopPageView;
            SeekBar seekBar = (SeekBar) page.findViewById(ids[0]);
            seekBar.setOnSeekBarChangeListener(progressListener);
            // The listener is attached before the progress is restored. The saved value is keyed
            // by the bar's resource entry name, with the current progress as the default, and
            // saveSettings writes under the same key.
            seekBar.setProgress(SettingPreference.getInt(getResources().getResourceEntryName(ids[0]), seekBar.getProgress()));
            // The listener is called directly with fromUser false, so its handling runs even when
            // setProgress kept the same value and fired no change callback.
            progressListener.onProgressChanged(seekBar, seekBar.getProgress(), false);
            page.findViewById(ids[1]).setOnClickListener(incrementListener);
            page.findViewById(ids[2]).setOnClickListener(decrementListener);
        }

        // One coordinate listener serves every get-coordinate button on the bot, activity, dungeon
        // and fishing pages.
        CoordinateClickListener coordinateListener = new CoordinateClickListener(this);
        for (int id : new int[]{R.id.定時挂机地点坐标一获取坐标, R.id.定時挂机地点坐标二获取坐标, R.id.定時挂机地点坐标三获取坐标,
                R.id.挂机地点坐标一获取坐标, R.id.挂机地点坐标二获取坐标, R.id.挂机地点坐标三获取坐标, R.id.挂机地点坐标四获取坐标,
                R.id.挂机地点坐标五获取坐标, R.id.安全區获取坐标}) {
            botSettingView.findViewById(id).setOnClickListener(coordinateListener);
        }
        for (int id : new int[]{R.id.活動地圖获取坐标1, R.id.活動地圖获取坐标2, R.id.活動地圖获取坐标3, R.id.活動地圖获取坐标4,
                R.id.活動地圖获取坐标5, R.id.活動地圖安全區获取坐标}) {
            dungeonActivityView.findViewById(id).setOnClickListener(coordinateListener);
        }
        dungeonView.findViewById(R.id.修練之地获取坐标).setOnClickListener(coordinateListener);
        fishingView.findViewById(R.id.釣魚获取坐标).setOnClickListener(coordinateListener);

        ItemBagClickListener bagListener = new ItemBagClickListener(this);
        for (int id : new int[]{R.id.分解背包加入, R.id.分解背包清空, R.id.其他強化背包加入, R.id.其他強化裝備清空,
                R.id.其他洗練背包加入, R.id.其他洗練裝備清空, R.id.兌換積分背包加入, R.id.兌換積分背包清空, R.id.存倉背包加入,
                R.id.存倉道具清空, R.id.組隊隊員分隔}) {
            // findInPages returns null for an id found on none of its three pages, and that result
            // is not checked, so every id listed here must exist on one of them.
            findInPages(id).setOnClickListener(bagListener);
        }
        bagSettingView.findViewById(R.id.讀取背包).setOnClickListener(v -> ReadBagList());

        UITreeClickListener treeListener = new UITreeClickListener(this);
        for (int id : new int[]{R.id.OpenUIButton, R.id.CloseUIButton, R.id.GetChildUI, R.id.GetChildAllUI, R.id.ClearUITreeTxt}) {
            testPageView.findViewById(id).setOnClickListener(treeListener);
        }

        RestoreSettingsClickListener restoreListener = new RestoreSettingsClickListener(this);
        guidePageView.findViewById(R.id.恢复设定).setOnClickListener(restoreListener);
        guidePageView.findViewById(R.id.新号).setOnClickListener(restoreListener);
        // The backup name is read from 备份设定名称 when the button is clicked, not when the page is
        // built.
        guidePageView.findViewById(R.id.备份设定).setOnClickListener(v -> SaveSetting(
                ((EditText) guidePageView.findViewById(R.id.备份设定名称)).getText().toString()));
        guidePageView.findViewById(R.id.備份遊客帳號).setOnClickListener(new SaveGuestClickListener(this));
        guidePageView.findViewById(R.id.恢復遊客帳號).setOnClickListener(new ReadGuestClickListener(this));
        guidePageView.findViewById(R.id.清空遊客帳號).setOnClickListener(new ClearGuestClickListener(this));
        // Both backup spinners are filled at creation, and SaveSetting refills both after each
        // save.
        AddChangeSettingList((Spinner) guidePageView.findViewById(R.id.恢复备份位置));
        AddChangeSettingList((Spinner) changeSettingView.findViewById(R.id.自動切換备份名));
        AddGuestList();
        ((Spinner) changeSettingView.findViewById(R.id.自動切換备份名)).setOnItemSelectedListener(new BackupNameSelectedListener(this));
    }

    /**
     * Returns the first match, searching the back-city, dungeon and bag pages in that order, or
     * null when no page has the id.
     */
    private View findInPages(int id) {
        for (View page : new View[]{backCityView, dungeonSettingView, bagSettingView}) {
            View view = page.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    @Override
    public void saveSettings() {
        // After the base class saves, each SeekBar that allViews yields for the shop section and
        // the back-city page is stored under its resource entry name, the same key onCreatePages
        // reads.
        super.saveSettings();
        for (View page : new View[]{shopPageView, backCityView}) {
            for (View view : allViews(page)) {
                if (view instanceof SeekBar) {
                    SettingPreference.putInt(getResources().getResourceEntryName(view.getId()), ((SeekBar) view).getProgress());
                }
            }
        }
    }

    // ---- the script ----

    @Override
    protected void onStartScript() {
        // A second start is refused while the previous thread is alive; a finished thread is
        // replaced by a new one.
        if (scriptThread != null && scriptThread.isAlive()) {
            return;
        }
        // Screen metrics are initialised before the width, height and density are read from them
        // below.
        ScreenMetrics.initIfNeeded(this);
        scriptThread = new ZScriptThread(this, this);
        scriptThread.FloatingUI = this;
        scriptThread.GetScreenX = ScreenMetrics.getScreenWidth();
        scriptThread.GetScreenY = ScreenMetrics.getScreenHeight();
        scriptThread.DensityDpi = ScreenMetrics.getDeviceScreenDensity();
        // True only for API levels 24 and 25.
        scriptThread.IsAndroid7 = Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1;
        scriptThread.BotPackageName = getPackageName();
        ErrorHandleClass errorHandler = new ErrorHandleClass();
        errorHandler.BotService = this;
        scriptThread.setUncaughtExceptionHandler(errorHandler);
        // start comes last, so every field set above is visible to the thread once it runs.
        scriptThread.start();
    }

    @Override
    protected void onStopScript() {
        if (scriptThread != null) {
            // This only interrupts the thread, which ends when its own code notices. scriptThread
            // is kept so the next start can check isAlive.
            scriptThread.interrupt();
        }
    }

    @Override
    public void onScriptStart() {
        // Script callbacks may arrive off the main thread, so every view update is posted to
        // handler.
        handler.post(() -> addMessageLine(getString(R.string.script_running)));
    }

    @Override
    public void onScriptEnd() {
        handler.post(() -> addMessageLine(getString(R.string.script_stopped)));
    }

    @Override
    public void onScriptMessage(String message, int x, int y) {
        handler.post(() -> addMessageLine(message));
    }

    /**
     * The window shows the script's last three message lines
     */
    private void addMessageLine(String line) {
        // With a, b and c shown, adding d removes a and leaves b, c and d joined by newlines.
        messageLines.add(line);
        while (messageLines.size() > 3) {
            messageLines.remove(0);
        }
        messageView.setText(android.text.TextUtils.join("\n", messageLines));
    }

    @Override
    public void onScriptMsgBox(String message) {
        handler.post(() -> showDialog(message, new DialogDismissListener()));
    }

    private void showDialog(String message, DialogInterface.OnClickListener dismiss) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, dismiss)
                .create();
        // A dialog raised from a service needs an overlay window type: TYPE_APPLICATION_OVERLAY
        // from API 26, and TYPE_PHONE below that.
        dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        dialog.show();
    }

    // ---- settings backups ----

    /**
     * Saves every settings control of the pages as Setting-name.xml in settingFolderPath
     */
    public void SaveSetting(String name) {
        // Controls of other types are skipped. The name "main", for example, gives
        // Setting-main.xml, and a backup with the same name is overwritten by SaveFile with the
        // new content.
        List<ElementClass> elements = new ArrayList<>();
        for (View page : new View[]{generalSettingView, backCityView, guidePageView, botSettingView, notifyView,
                dungeonSettingView, shopSettingView, uiTestView, changeSettingView, fishingView, bagSettingView}) {
            for (View view : allViews(page)) {
                if (view instanceof CheckBoxEx) {
                    elements.add(new ElementClass(((CheckBoxEx) view).getUniqueKey(), "CheckBox", String.valueOf(((CheckBoxEx) view).isChecked())));
                } else if (view instanceof OptionBoxEx) {
                    elements.add(new ElementClass(((OptionBoxEx) view).getUniqueKey(), "OptionBox", String.valueOf(((OptionBoxEx) view).isChecked())));
                } else if (view instanceof EditTextEx) {
                    elements.add(new ElementClass(((EditTextEx) view).getUniqueKey(), "EditText", ((EditTextEx) view).getText().toString()));
                } else if (view instanceof SpinnerExd) {
                    elements.add(new ElementClass(((SpinnerExd) view).getUniqueKey(), "ComboBox", String.valueOf(((SpinnerExd) view).getSelectedItemPosition())));
                }
            }
        }
        // The file holds Gson JSON even though its name ends in .xml. Both spinners are then
        // refilled so that the new name appears in each.
        fileUtil.SaveFile(settingFolderPath, "Setting-" + name + ".xml", new Gson().toJson(elements, new SettingListTypeToken().getType()));
        AddChangeSettingList((Spinner) guidePageView.findViewById(R.id.恢复备份位置));
        AddChangeSettingList((Spinner) changeSettingView.findViewById(R.id.自動切換备份名));
        Toast.makeText(getApplicationContext(), getResStr(R.string.已成功備份設定) + ":" + name, Toast.LENGTH_LONG).show();
    }

    /**
     * Lists the saved setting backups in spinner
     */
    public void AddChangeSettingList(Spinner spinner) {
        // The previous selection is kept by name. If it is gone or nothing was selected, indexOf
        // gives -1 and Math.max picks position 0.
        Object selected = spinner.getSelectedItem();
        List<String> names = backupNames(settingFolderPath, "Setting-");
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        spinner.setSelection(Math.max(0, names.indexOf(selected)));
    }

    private void AddGuestList() {
        ((Spinner) guidePageView.findViewById(R.id.恢復遊客帳號位置)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, backupNames(settingFolderPath, "Guest-")));
    }

    /**
     * Setting-main.xml with the prefix Setting-, for example, gives main: the prefix length is cut
     * from the front and 4 characters for .xml from the end. A folder that can't be listed gives
     * an empty list, and the names are returned sorted.
     */
    private static List<String> backupNames(String folder, String prefix) {
        List<String> names = new ArrayList<>();
        File[] files = new File(folder).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith(prefix) && file.getName().endsWith(".xml")) {
                    names.add(file.getName().substring(prefix.length(), file.getName().length() - 4));
                }
            }
        }
        java.util.Collections.sort(names);
        return names;
    }

    /**
     * Restores the backup named name as the restore button does
     */
    private void restoreBackup(String name) {
        // The name must match an entry of the restore spinner exactly. That entry is selected and
        // the restore button clicked, so the button's own listener does the work; an unknown name
        // does nothing.
        Spinner spinner = (Spinner) guidePageView.findViewById(R.id.恢复备份位置);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(name)) {
                spinner.setSelection(i);
                guidePageView.findViewById(R.id.恢复设定).performClick();
                return;
            }
        }
    }

    // ---- guest account ----

    public void ResetPackageName() {
        PackageName = GAME_PACKAGE;
        // game_data_root defaults to /data/data/ and must end with a slash, because the package
        // name is appended to it directly.
        GameLoginDataFilePath = SettingPreference.getString("game_data_root", "/data/data/") + PackageName + "/shared_prefs/";
        UIPluginLib.GameName = PackageName;
    }

    /**
     * Copies the game's guest login file to the backup Guest-name.xml, the game stopped first
     */
    public void SaveGameGuest(String name) {
        ResetPackageName();
        // IsFileExist needs an ls output line equal to the file name.
        if (!IsFileExist(GameLoginDataFilePath, GUEST_FILE)) {
            Toast.makeText(getApplicationContext(), getResStr(R.string.找不到遊客帳號文件), Toast.LENGTH_LONG).show();
            return;
        }
        // The game is force-stopped first, and then the guest file is copied with the shell.
        Execute("am force-stop " + PackageName);
        // cp -f overwrites an existing backup of the same name. The name goes into the shell
        // command as is, so it must not contain spaces.
        Execute("cp -f " + GameLoginDataFilePath + GUEST_FILE + " " + settingFolderPath + "/Guest-" + name + ".xml");
        ChmodEx(settingFolderPath + "/Guest-" + name + ".xml", "777");
        // The guest spinner is refilled so that the new backup can be chosen right away.
        AddGuestList();
        Toast.makeText(getApplicationContext(), getResStr(R.string.成功備份遊客帳號) + ":" + name, Toast.LENGTH_LONG).show();
    }

    /**
     * Puts the backup Guest-name.xml back as the game's guest login file, the game stopped first
     */
    public void ReadGameGuest(String name) {
        ResetPackageName();
        // Checks the backup Guest-name.xml in the Setting folder before the game is stopped.
        if (!IsFileExist(settingFolderPath + "/", "Guest-" + name + ".xml")) {
            Toast.makeText(getApplicationContext(), getResStr(R.string.找不到遊客帳號備份), Toast.LENGTH_LONG).show();
            return;
        }
        Execute("am force-stop " + PackageName);
        // This is the reverse of SaveGameGuest's copy, and it overwrites the game's current guest
        // file.
        Execute("cp -f " + settingFolderPath + "/Guest-" + name + ".xml " + GameLoginDataFilePath + GUEST_FILE);
        ChmodEx(GameLoginDataFilePath + GUEST_FILE, "777");
        Toast.makeText(getApplicationContext(), getResStr(R.string.成功恢復遊客帳號) + ":" + name, Toast.LENGTH_LONG).show();
    }

    // ---- bag lists ----

    /**
     * Reads the game's bag and lists its item names in the bag spinners
     */
    public void ReadBagList() {
        ResetPackageName();
        // The process ID is looked up on the calling thread. The UI read then runs on a new
        // thread, and the lists and spinners are updated back on the main thread through handler.
        final int port = ProcessUtilsNew.NewgetProcessID(UIPluginLib.GameName);
        new Thread(() -> {
            UIPluginLib.SetPort(port);
            List<String> names = new ArrayList<>();
            for (DThreadClass.ItemClass item : UIPluginLib.ReadBagFromUI()) {
                // An item whose NameHex is null or empty is listed by its NameID; any other item
                // by its NameHex turned into text.
                names.add(item.NameHex == null || item.NameHex.isEmpty() ? item.NameID : hexToText(item.NameHex));
            }
            handler.post(() -> {
                for (List<String> list : new List[]{BagItemList, BagItemList2, BagItemList3, BagItemList4, BagItemList5}) {
                    list.clear();
                    list.addAll(names);
                }
                setBagList(markCoinsExchangeView, R.id.兌換積分背包裝備, BagItemList);
                setBagList(disassembleBagView, R.id.分解背包裝備, BagItemList2);
                setBagList(otherEnhanceBagView, R.id.其他強化背包裝備, BagItemList3);
                setBagList(backCityView, R.id.存倉背包道具, BagItemList4);
                setBagList(otherRefineBagView, R.id.其他洗練背包裝備, BagItemList5);
            });
        }).start();
    }

    /**
     * The adapter gets a copy, so later changes to the list do not reach the spinner.
     */
    private void setBagList(View page, int spinnerId, List<String> names) {
        ((Spinner) page.findViewById(spinnerId)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>(names)));
    }

    /**
     * Item names come as the hex of their UTF-8 bytes
     */
    private static String hexToText(String hex) {
        // "4142", for example, gives the bytes 0x41 and 0x42, read as "AB". With an odd length the
        // last character is dropped, because the length is halved with integer division.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    // ---- helpers the listeners use ----

    public boolean IsFileExist(String dir, String name) {
        // List.contains compares whole lines, so only an ls output line exactly equal to name
        // counts; part of a longer line does not.
        return Execute("ls " + dir).contains(name);
    }

    public List<String> Execute(String cmd) {
        return scriptHelpers.Execute(cmd);
    }

    public void ChmodEx(String path, String mode) {
        scriptHelpers.ChmodEx(path, mode);
    }

    public String getResStr(int id) {
        return getString(id);
    }

    public void LogD(String tag, String msg) {
        Log.d(tag, msg);
    }

    public int InStr(int pos, String a, String b) {
        return scriptHelpers.InStr(pos, a, b);
    }

    public String Replace(String src, String find, String replace) {
        return scriptHelpers.Replace(src, find, replace);
    }

    public String CStr(int value) {
        return scriptHelpers.CStr(value);
    }

    public String ReadResFileStr(int rawId) {
        // Reads a raw resource as text through the library's FileUtils.
        return FileUtils.readTextFromRaw(this, rawId);
    }
}
