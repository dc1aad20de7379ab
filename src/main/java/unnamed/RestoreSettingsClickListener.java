package unnamed;

import android.content.Context;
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
import java.util.Iterator;
import java.util.List;

public final class RestoreSettingsClickListener implements View.OnClickListener {
    final FloatingViewService service;
    List<FloatingViewService.ElementClass> elements;

    public RestoreSettingsClickListener(FloatingViewService floatingViewService) {
        this.service = floatingViewService;
        this.elements = new ArrayList<>();
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.新号) {
            EditTextEx editText = service.guidePageView.findViewById(R.id.验证码);
            String keyNew = editText.getText().toString();
            List cars = new ArrayList<>();
            List<FloatingViewService.ElementClass> savedCars = new ArrayList<>();
            String jsonstring = service.ReadResFileStr(R.raw.settingnew);
            if ((service.InStr(1, jsonstring, "\"a\":\"") > 0) && (service.InStr(1, jsonstring, "\"b\":\"") > 0) && (service.InStr(1, jsonstring, "\"c\":\"") > 0)) {
                jsonstring = service.Replace(jsonstring, "\"a\":\"", "\"Name\":\"");
                jsonstring = service.Replace(jsonstring, "\"b\":\"", "\"Type\":\"");
                jsonstring = service.Replace(jsonstring, "\"c\":\"", "\"Value\":\"");
            }
            Type listType = new ElementListTypeToken2(this).getType();
            savedCars = new Gson().fromJson(jsonstring, listType);
            cars.add(collectViews(service.generalSettingView));
            cars.add(collectViews(service.backCityView));
            cars.add(collectViews(service.guidePageView));
            cars.add(collectViews(service.botSettingView));
            cars.add(collectViews(service.notifyView));
            cars.add(collectViews(service.botSettingAltView));
            cars.add(collectViews(service.generalSettingAlt2View));
            cars.add(collectViews(service.mainPageView));
            cars.add(collectViews(service.changeSettingView));
            cars.add(collectViews(service.fishingView));
            cars.add(collectViews(service.generalSettingAlt4View));

            for (Object list : cars) {
                for (View view1 : (List<View>) list) {
                    applyValues(view1, savedCars);
                }
            }
            editText.setText(keyNew);
            SettingPreference.putString(editText.getUniqueKey(), keyNew);
            Toast.makeText(service.getApplicationContext(), service.getResStr(R.string.已成功恢復設定) + ":New", Toast.LENGTH_LONG).show();
            return;
        }
        List<List<View>> al = new ArrayList<>();
        new ArrayList();
        String obj = ((SpinnerExd) this.service.guidePageView.findViewById(R.id.恢复备份位置)).getSelectedItem().toString();
        this.service.LogD("Tag", "[+]" + obj);
        this.service.LogD("Tag", "[+]ReadSettingFile:" + this.service.settingFolderPath + "/Setting-" + obj + ".xml");
        this.service.ChmodEx(this.service.settingFolderPath + "/Setting-" + obj + ".xml", "777");
        String ReadJsonSetting = this.service.fileUtil.ReadFile(this.service.settingFolderPath + "/Setting-" + obj + ".xml");
        if (this.service.InStr(1, ReadJsonSetting, "\"a\":\"") > 0 && this.service.InStr(1, ReadJsonSetting, "\"b\":\"") > 0 && this.service.InStr(1, ReadJsonSetting, "\"c\":\"") > 0) {
            // Map the short keys a/b/c onto the ElementClass field names
            ReadJsonSetting = this.service.Replace(ReadJsonSetting, "\"a\":\"", "\"Name\":\"");
            ReadJsonSetting = this.service.Replace(ReadJsonSetting, "\"b\":\"", "\"Type\":\"");
            ReadJsonSetting = this.service.Replace(ReadJsonSetting, "\"c\":\"", "\"Value\":\"");
        }
        List<FloatingViewService.ElementClass> restoredElements = (List) new Gson().fromJson(ReadJsonSetting, new ElementListTypeToken(this).getType());
        al.add(collectViews(this.service.generalSettingView));
        al.add(collectViews(this.service.backCityView));
        al.add(collectViews(this.service.guidePageView));
        al.add(collectViews(this.service.botSettingView));
        al.add(collectViews(this.service.notifyView));
        al.add(collectViews(this.service.botSettingAltView));
        al.add(collectViews(this.service.generalSettingAlt2View));
        al.add(collectViews(this.service.mainPageView));
        al.add(collectViews(this.service.changeSettingView));
        al.add(collectViews(this.service.fishingView));
        al.add(collectViews(this.service.generalSettingAlt4View));
        for (Iterator<List<View>> it = al.iterator(); it.hasNext(); ) {
            for (View view2 : it.next()) {
                applyValues(view2, restoredElements);
            }
        }
        Spinner spinner = (Spinner) this.service.changeSettingView.findViewById(R.id.自動切換备份名);
        this.service.AddChangeSettingList(spinner);
        ((EditText) this.service.guidePageView.findViewById(R.id.备份设定名称)).requestFocus();
        Context applicationContext = this.service.getApplicationContext();
        Toast.makeText(applicationContext, this.service.getResStr(R.string.已成功恢復設定) + ":" + obj, 1).show();
    }

    private static void applyValues(View view, List<FloatingViewService.ElementClass> list) {
        if (view instanceof CheckBoxEx) {
            CheckBoxEx checkBoxEx = (CheckBoxEx) view;
            for (FloatingViewService.ElementClass elementClass : list) {
                if (checkBoxEx.getUniqueKey().equals(elementClass.Name) && elementClass.Type.equals("CheckBox")) {
                    checkBoxEx.setChecked(Boolean.valueOf(elementClass.Value));
                }
            }
        } else if (view instanceof OptionBoxEx) {
            OptionBoxEx optionBoxEx = (OptionBoxEx) view;
            for (FloatingViewService.ElementClass elementClass2 : list) {
                if (optionBoxEx.getUniqueKey().equals(elementClass2.Name) && elementClass2.Type.equals("OptionBox")) {
                    optionBoxEx.setChecked(Boolean.valueOf(elementClass2.Value));
                }
            }
        } else if (view instanceof EditTextEx) {
            EditTextEx editTextEx = (EditTextEx) view;
            for (FloatingViewService.ElementClass elementClass3 : list) {
                if (!elementClass3.Name.equals("备份设定名称") && editTextEx.getUniqueKey().equals(elementClass3.Name) && elementClass3.Type.equals("EditText")) {
                    editTextEx.setText(elementClass3.Value);
                }
            }
        } else if (view instanceof SpinnerExd) {
            SpinnerExd spinnerEx = (SpinnerExd) view;
            for (FloatingViewService.ElementClass elementClass4 : list) {
                if (!elementClass4.Name.equals("恢复备份位置") && !elementClass4.Name.equals("自動切換备份名") && spinnerEx.getUniqueKey().equals(elementClass4.Name) && elementClass4.Type.equals("ComboBox")) {
                    spinnerEx.setSelection(parseIntSafe(elementClass4.Value));
                }
            }
        }
    }

    private ArrayList<View> collectViews(View view) {
        if (!(view instanceof ViewGroup)) {
            ArrayList<View> arrayList = new ArrayList<>();
            arrayList.add(view);
            return arrayList;
        }
        ArrayList<View> arrayList2 = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View childAt = ((ViewGroup) view).getChildAt(i);
            ArrayList<View> arrayList3 = new ArrayList<>();
            arrayList3.add(view);
            arrayList3.addAll(collectViews(childAt));
            arrayList2.addAll(arrayList3);
        }
        return arrayList2;
    }

    private static int parseIntSafe(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

}
