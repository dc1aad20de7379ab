/*
 * Exercises the floating settings window under Robolectric: openWindow creates the
 * FloatingViewService and drains the main looper, so its pages are inflated and their controls
 * hold values from SettingPreference. Each test seeds preferences or types into controls, finds
 * controls by id on the service's page views, and acts on them. It then presses the pager's
 * btn_save or a guide page button, and checks SettingPreference, the files in settingFolderPath,
 * the spinners or a toast. Backups flow from the guide page into two spinners, and the auto-switch
 * spinner's choice is what ZScriptThread.ReadSettingByScript applies later.
 */
package com.netmarble.bnsmas;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.mirelin.sdk.preference.SettingPreference;
import com.mirelin.sdk.service.BaseFloatingViewService;
import com.mirelin.sdk.view.CheckBoxEx;
import com.mirelin.sdk.view.EditTextEx;
import com.taobao.taobao.RadioGroupExd;
import com.taobao.taobao.SpinnerExd;
import com.taobao.taobao.script.ZScriptThread;
import com.taobao.taobao.service.FloatingViewService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The floating window's settings controls and pages, and the settings backups
 */
@RunWith(AppTestRunner.class)
public class SettingsTest {
    /**
     * Idling the main looper after create runs the work that creation posted, so the tests read
     * controls that have already loaded their stored values.
     */
    private static FloatingViewService openWindow() {
        FloatingViewService service = Robolectric.buildService(FloatingViewService.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void controlsLoadAndSaveTheirSettingsAndPagesFollowThePager() {
        // The preferences are put before the window opens because the controls read them when it
        // is built. For example, 中文化字體 = 1 selects the second spinner entry, and 買商城上等內功精髓數量 = 7
        // sets the seek bar to 7.
        SettingPreference.putBoolean("日服", true);
        SettingPreference.putString("通知码", "token-1");
        SettingPreference.putInt("中文化字體", 1);
        SettingPreference.putInt("買商城上等內功精髓數量", 7);
        FloatingViewService service = openWindow();
        CheckBoxEx server = (CheckBoxEx) service.generalSettingView.findViewById(R.id.日服);
        SpinnerExd font = (SpinnerExd) service.generalSettingView.findViewById(R.id.中文化字體);
        RadioGroupExd revive = (RadioGroupExd) service.generalSettingView.findViewById(R.id.復活方法);
        assertTrue(server.isChecked());
        assertEquals("token-1", ((EditTextEx) service.notifyView.findViewById(R.id.通知码)).getText().toString());
        assertEquals(1, font.getSelectedItemPosition());
        // 復活方法 was never put, so this is the radio button the window checks when that preference
        // is absent.
        assertTrue(((RadioButton) revive.getChildAt(1)).isChecked());

        SeekBar essence = (SeekBar) service.shopPageView.findViewById(R.id.買商城上等內功精髓數量);
        TextView essenceText = (TextView) service.shopPageView.findViewById(R.id.買商城上等內功精髓數量Txt);
        assertEquals(7, essence.getProgress());
        assertEquals("7", essenceText.getText().toString());
        // Each Add click raises the seek bar by one and the label follows: 7 + 1 + 1 gives "9",
        // which is the value the later save stores.
        service.shopPageView.findViewById(R.id.買商城上等內功精髓數量Add).performClick();
        service.shopPageView.findViewById(R.id.買商城上等內功精髓數量Add).performClick();
        assertEquals("9", essenceText.getText().toString());
        SeekBar potion = (SeekBar) service.backCityView.findViewById(R.id.购买补血药水数量);
        // Minus at progress 0 leaves the bar at 0. After setProgress(100), Add leaves the label at
        // "100", so 0 and 100 bound this bar.
        service.backCityView.findViewById(R.id.购买补血药水数量Minus).performClick();
        assertEquals("seekbar stays at its minimum", 0, potion.getProgress());
        potion.setProgress(100);
        service.backCityView.findViewById(R.id.购买补血药水数量Add).performClick();
        assertEquals("seekbar stays at its maximum", "100",
                ((TextView) service.backCityView.findViewById(R.id.购买补血药水数量Txt)).getText().toString());

        // These changes stay in the controls only; nothing reaches SettingPreference until
        // btn_save on the pager's root view is clicked.
        server.setChecked(false);
        font.setSelection(0);
        ((RadioButton) revive.getChildAt(0)).setChecked(true);
        CheckBoxEx combo = (CheckBoxEx) service.generalSettingView.findViewById(R.id.自動合擊);
        // The click checks 自動合擊, which was not seeded, so the save below must store true for it.
        combo.performClick();
        // One save gathers every page: the general page, the shop seek bar (9) and the back-city
        // seek bar (100) all land in SettingPreference.
        BaseFloatingViewService.pagerOf(service).getRootView().findViewById(R.id.btn_save).performClick();
        assertFalse(SettingPreference.getBoolean("日服", true));
        assertEquals(0, SettingPreference.getInt("中文化字體", -1));
        assertEquals(0, SettingPreference.getInt("復活方法", -1));
        assertTrue(SettingPreference.getBoolean("自動合擊", false));
        assertEquals(9, SettingPreference.getInt("買商城上等內功精髓數量", -1));
        assertEquals(100, SettingPreference.getInt("购买补血药水数量", -1));
        // A second click unchecks the box, and a second save must now store false for that key.
        combo.performClick();
        BaseFloatingViewService.pagerOf(service).getRootView().findViewById(R.id.btn_save).performClick();
        assertFalse("a lone setting can be turned off again", SettingPreference.getBoolean("自動合擊", true));

        // Jumping to page 4 without animation shows the back button and hides the version label.
        // Back returns to page 0, hides the button again and puts the title back to bot_name.
        View back = BaseFloatingViewService.backButtonOf(service);
        BaseFloatingViewService.pagerOf(service).setCurrentItem(4, false);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.GONE, BaseFloatingViewService.versionOf(service).getVisibility());
        back.performClick();
        assertEquals(0, BaseFloatingViewService.pagerOf(service).getCurrentItem());
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(service.getString(R.string.bot_name), BaseFloatingViewService.titleOf(service).getText().toString());
    }

    @Test
    public void backupIsSavedListedAndRestoredAndAutoSwitchRestoresIt() {
        FloatingViewService service = openWindow();
        CheckBoxEx server = (CheckBoxEx) service.generalSettingView.findViewById(R.id.日服);
        EditTextEx coord = (EditTextEx) service.botSettingView.findViewById(R.id.挂机地点坐标一);
        SpinnerExd font = (SpinnerExd) service.generalSettingView.findViewById(R.id.中文化字體);
        server.setChecked(true);
        // Values are set on the general and bot pages before backing up, so the single backup must
        // gather controls from several pages.
        coord.setText("JRR_F001,1.0,2.0,3.0");
        font.setSelection(1);
        ((EditText) service.guidePageView.findViewById(R.id.备份设定名称)).setText("farm");
        // The backup named "farm" is written as Setting-farm.xml in settingFolderPath. Both the
        // restore spinner and the auto-switch spinner are refreshed and list "farm" first.
        service.guidePageView.findViewById(R.id.备份设定).performClick();
        assertTrue(new File(service.settingFolderPath, "Setting-farm.xml").exists());
        Spinner restoreList = (Spinner) service.guidePageView.findViewById(R.id.恢复备份位置);
        Spinner switchList = (Spinner) service.changeSettingView.findViewById(R.id.自動切換备份名);
        assertEquals("farm", restoreList.getItemAtPosition(0));
        assertEquals("farm", switchList.getItemAtPosition(0));

        // The controls are moved away from the backed-up values, and the looper is idled so
        // pending selection work runs before the restore. The restore must bring all three back
        // and toast 已成功恢復設定 followed by ":farm".
        server.setChecked(false);
        coord.setText("");
        font.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        service.guidePageView.findViewById(R.id.恢复设定).performClick();
        assertTrue(server.isChecked());
        assertEquals("JRR_F001,1.0,2.0,3.0", coord.getText().toString());
        assertEquals(1, font.getSelectedItemPosition());
        assertEquals(service.getString(R.string.已成功恢復設定) + ":farm", ShadowToast.getTextOfLatestToast());

        // picking an auto-switch backup copies its name; the script's message 6 restores that backup
        switchList.setSelection(0);
        // The idle lets the spinner's selection listener run, and that listener is what copies the
        // name into 自動切換备份名2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("farm", ((EditText) service.changeSettingView.findViewById(R.id.自動切換备份名2)).getText().toString());
        // listing the backups again keeps the picked one
        server.setChecked(false);
        ((EditText) service.guidePageView.findViewById(R.id.备份设定名称)).setText("camp");
        // After "camp" is backed up it is at position 0 of the rebuilt list, yet 自動切換备份名2 still
        // reads "farm". The 日服 box stays unchecked for now.
        service.guidePageView.findViewById(R.id.备份设定).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("camp", switchList.getItemAtPosition(0));
        assertEquals("farm", ((EditText) service.changeSettingView.findViewById(R.id.自動切換备份名2)).getText().toString());
        // The script thread is bound to this service as both context and listener, with FloatingUI
        // set. Because 自動切換备份名2 still names "farm", reading settings this way checks 日服 again once
        // the looper runs the posted work.
        ZScriptThread script = new ZScriptThread(service, service);
        script.FloatingUI = service;
        script.ReadSettingByScript();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.isChecked());
    }

    @Test
    public void newAccountAppliesDefaultsAndKeepsTheCardKey() {
        FloatingViewService service = openWindow();
        EditTextEx key = (EditTextEx) service.guidePageView.findViewById(R.id.验证码);
        CheckBoxEx potion = (CheckBoxEx) service.backCityView.findViewById(R.id.购买补血药水);
        EditTextEx coord = (EditTextEx) service.botSettingView.findViewById(R.id.挂机地点坐标一);
        // The card key is typed and two settings are moved off their defaults. 新号 must re-check
        // 购买补血药水 and clear 挂机地点坐标一, while leaving 验证码 in the field and storing it in
        // SettingPreference.
        key.setText("CARD-42");
        potion.setChecked(false);
        coord.setText("JRR_F001,1,2,3");
        service.guidePageView.findViewById(R.id.新号).performClick();
        assertTrue(potion.isChecked());
        assertEquals("", coord.getText().toString());
        assertEquals("CARD-42", key.getText().toString());
        assertEquals("CARD-42", SettingPreference.getString("验证码", ""));
    }

    @Test
    public void restoreMatchesNameAndTypeAndReadsTheShortKeyForm() throws Exception {
        FloatingViewService service = openWindow();
        CheckBoxEx server = (CheckBoxEx) service.generalSettingView.findViewById(R.id.日服);
        EditTextEx coord = (EditTextEx) service.botSettingView.findViewById(R.id.挂机地点坐标一);
        EditTextEx backupName = (EditTextEx) service.guidePageView.findViewById(R.id.备份设定名称);
        // backupName holds "kept" so that, after the restore, the check shows 备份设定名称 unchanged
        // even though the file names it.
        backupName.setText("kept");
        // short keys a/b/c; a wrong type, an excluded name and an unknown name change nothing
        Files.write(new File(service.settingFolderPath, "Setting-old.xml").toPath(), ("["
                + "{\"a\":\"日服\",\"b\":\"CheckBox\",\"c\":\"true\"},"
                + "{\"a\":\"挂机地点坐标一\",\"b\":\"CheckBox\",\"c\":\"true\"},"
                + "{\"a\":\"备份设定名称\",\"b\":\"EditText\",\"c\":\"other\"},"
                + "{\"a\":\"不存在\",\"b\":\"EditText\",\"c\":\"x\"}]").getBytes(StandardCharsets.UTF_8));
        // coord holds "A,1,2,3". The file's entry for 挂机地点坐标一 is typed CheckBox, which does not
        // match this control, and the assertion shows it leaves the text alone.
        coord.setText("A,1,2,3");
        // The file was written straight to disk, so AddChangeSettingList rebuilds the restore
        // spinner from the settings folder. The idle lets that spinner take up the new entry
        // before 恢复设定 is clicked.
        service.AddChangeSettingList((Spinner) service.guidePageView.findViewById(R.id.恢复备份位置));
        shadowOf(Looper.getMainLooper()).idle();
        service.guidePageView.findViewById(R.id.恢复设定).performClick();
        // Of the four entries, only 日服 has both a matching control name and a matching type, and
        // it is the only one applied.
        assertTrue(server.isChecked());
        assertEquals("A,1,2,3", coord.getText().toString());
        assertEquals("kept", backupName.getText().toString());
    }
}
