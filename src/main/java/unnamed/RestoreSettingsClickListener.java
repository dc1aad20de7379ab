package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.mirelin.sdk.preference.SettingPreference;
import com.mirelin.sdk.view.CheckBoxEx;
import com.mirelin.sdk.view.EditTextEx;
import com.mirelin.sdk.view.OptionBoxEx;
import com.taobao.taobao.SpinnerExd;
import com.google.gson.Gson;
import com.netmarble.bnsmas.R;
import com.taobao.taobao.service.FloatingViewService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class RestoreSettingsClickListener implements View.OnClickListener {
    final FloatingViewService service;

    public RestoreSettingsClickListener(FloatingViewService floatingViewService) {
        this.service = floatingViewService;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.新号) {
            EditTextEx editText = service.guidePageView.findViewById(R.id.验证码);
            String keyNew = editText.getText().toString();
            List<List<View>> viewLists = new ArrayList<>();
            String jsonstring = service.ReadResFileStr(R.raw.settingnew);
            if ((service.InStr(1, jsonstring, "\"a\":\"") > 0) && (service.InStr(1, jsonstring, "\"b\":\"") > 0) && (service.InStr(1, jsonstring, "\"c\":\"") > 0)) {
                jsonstring = service.Replace(jsonstring, "\"a\":\"", "\"Name\":\"");
                jsonstring = service.Replace(jsonstring, "\"b\":\"", "\"Type\":\"");
                jsonstring = service.Replace(jsonstring, "\"c\":\"", "\"Value\":\"");
            }
            Type listType = new SettingListTypeToken().getType();
            List<FloatingViewService.ElementClass> savedElements = new Gson().fromJson(jsonstring, listType);
            viewLists.add(collectViews(service.generalSettingView));
            viewLists.add(collectViews(service.backCityView));
            viewLists.add(collectViews(service.guidePageView));
            viewLists.add(collectViews(service.botSettingView));
            viewLists.add(collectViews(service.notifyView));
            viewLists.add(collectViews(service.dungeonSettingView));
            viewLists.add(collectViews(service.shopSettingView));
            viewLists.add(collectViews(service.uiTestView));
            viewLists.add(collectViews(service.changeSettingView));
            viewLists.add(collectViews(service.fishingView));
            viewLists.add(collectViews(service.bagSettingView));

            for (List<View> views : viewLists) {
                for (View child : views) {
                    applyValues(child, savedElements);
                }
            }
            editText.setText(keyNew);
            SettingPreference.putString(editText.getUniqueKey(), keyNew);
            Toast.makeText(service.getApplicationContext(), service.getResStr(R.string.已成功恢復設定) + ":New", Toast.LENGTH_LONG).show();
            return;
        }
        List<List<View>> viewLists = new ArrayList<>();
        String backupName = ((SpinnerExd) this.service.guidePageView.findViewById(R.id.恢复备份位置)).getSelectedItem().toString();
        this.service.LogD("Tag", "[+]" + backupName);
        this.service.LogD("Tag", "[+]ReadSettingFile:" + this.service.settingFolderPath + "/Setting-" + backupName + ".xml");
        this.service.ChmodEx(this.service.settingFolderPath + "/Setting-" + backupName + ".xml", "777");
        String ReadJsonSetting = this.service.fileUtil.ReadFile(this.service.settingFolderPath + "/Setting-" + backupName + ".xml");
        if (this.service.InStr(1, ReadJsonSetting, "\"a\":\"") > 0 && this.service.InStr(1, ReadJsonSetting, "\"b\":\"") > 0 && this.service.InStr(1, ReadJsonSetting, "\"c\":\"") > 0) {
            // Map the short keys a/b/c onto the ElementClass field names
            ReadJsonSetting = this.service.Replace(ReadJsonSetting, "\"a\":\"", "\"Name\":\"");
            ReadJsonSetting = this.service.Replace(ReadJsonSetting, "\"b\":\"", "\"Type\":\"");
            ReadJsonSetting = this.service.Replace(ReadJsonSetting, "\"c\":\"", "\"Value\":\"");
        }
        List<FloatingViewService.ElementClass> restoredElements = new Gson().fromJson(ReadJsonSetting, new SettingListTypeToken().getType());
        viewLists.add(collectViews(this.service.generalSettingView));
        viewLists.add(collectViews(this.service.backCityView));
        viewLists.add(collectViews(this.service.guidePageView));
        viewLists.add(collectViews(this.service.botSettingView));
        viewLists.add(collectViews(this.service.notifyView));
        viewLists.add(collectViews(this.service.dungeonSettingView));
        viewLists.add(collectViews(this.service.shopSettingView));
        viewLists.add(collectViews(this.service.uiTestView));
        viewLists.add(collectViews(this.service.changeSettingView));
        viewLists.add(collectViews(this.service.fishingView));
        viewLists.add(collectViews(this.service.bagSettingView));
        for (List<View> views : viewLists) {
            for (View child : views) {
                applyValues(child, restoredElements);
            }
        }
        Spinner spinner = (Spinner) this.service.changeSettingView.findViewById(R.id.自動切換备份名);
        this.service.AddChangeSettingList(spinner);
        ((EditText) this.service.guidePageView.findViewById(R.id.备份设定名称)).requestFocus();
        Toast.makeText(this.service.getApplicationContext(), this.service.getResStr(R.string.已成功恢復設定) + ":" + backupName, Toast.LENGTH_LONG).show();
    }

    private static void applyValues(View view, List<FloatingViewService.ElementClass> list) {
        if (view instanceof CheckBoxEx) {
            CheckBoxEx checkBoxEx = (CheckBoxEx) view;
            for (FloatingViewService.ElementClass element : list) {
                if (checkBoxEx.getUniqueKey().equals(element.Name) && element.Type.equals("CheckBox")) {
                    checkBoxEx.setChecked(Boolean.valueOf(element.Value));
                }
            }
        } else if (view instanceof OptionBoxEx) {
            OptionBoxEx optionBoxEx = (OptionBoxEx) view;
            for (FloatingViewService.ElementClass element : list) {
                if (optionBoxEx.getUniqueKey().equals(element.Name) && element.Type.equals("OptionBox")) {
                    optionBoxEx.setChecked(Boolean.valueOf(element.Value));
                }
            }
        } else if (view instanceof EditTextEx) {
            EditTextEx editTextEx = (EditTextEx) view;
            for (FloatingViewService.ElementClass element : list) {
                if (!element.Name.equals("备份设定名称") && editTextEx.getUniqueKey().equals(element.Name) && element.Type.equals("EditText")) {
                    editTextEx.setText(element.Value);
                }
            }
        } else if (view instanceof SpinnerExd) {
            SpinnerExd spinnerEx = (SpinnerExd) view;
            for (FloatingViewService.ElementClass element : list) {
                if (!element.Name.equals("恢复备份位置") && !element.Name.equals("自動切換备份名") && spinnerEx.getUniqueKey().equals(element.Name) && element.Type.equals("ComboBox")) {
                    spinnerEx.setSelection(parseIntSafe(element.Value));
                }
            }
        }
    }

    private ArrayList<View> collectViews(View view) {
        ArrayList<View> views = new ArrayList<>();
        if (!(view instanceof ViewGroup)) {
            views.add(view);
            return views;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            views.add(view);
            views.addAll(collectViews(((ViewGroup) view).getChildAt(i)));
        }
        return views;
    }

    private static int parseIntSafe(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

}
