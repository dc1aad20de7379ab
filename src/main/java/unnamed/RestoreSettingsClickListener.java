package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.mirelin.sdk.view.CheckBoxEx;
import com.mirelin.sdk.view.EditTextEx;
import com.mirelin.sdk.view.OptionBoxEx;
import com.mirelin.sdk.view.SpinnerEx;
import com.google.gson.Gson;
import com.netmarble.bnsmas.R;
import com.taobao.taobao.service.FloatingViewService;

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
        List<List<View>> al = new ArrayList<>();
        new ArrayList();
        String obj = ((SpinnerEx) this.service.backupPageView.findViewById(R.id.恢复备份位置)).getSelectedItem().toString();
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
        al.add(collectViews(this.service.firstPageView));
        al.add(collectViews(this.service.supplyPageView));
        al.add(collectViews(this.service.backupPageView));
        al.add(collectViews(this.service.fourthPageView));
        al.add(collectViews(this.service.fifthPageView));
        al.add(collectViews(this.service.sixthPageView));
        al.add(collectViews(this.service.seventhPageView));
        al.add(collectViews(this.service.eighthPageView));
        al.add(collectViews(this.service.autoSwitchPageView));
        al.add(collectViews(this.service.tenthPageView));
        al.add(collectViews(this.service.eleventhPageView));
        for (Iterator<List<View>> it = al.iterator(); it.hasNext(); ) {
            for (View view2 : it.next()) {
                applyValues(view2, restoredElements);
            }
        }
        Spinner spinner = (Spinner) this.service.autoSwitchPageView.findViewById(R.id.自動切換备份名);
        this.service.AddChangeSettingList(spinner);
        ((EditText) this.service.backupPageView.findViewById(R.id.备份设定名称)).requestFocus();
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
        } else if (view instanceof SpinnerEx) {
            SpinnerEx spinnerEx = (SpinnerEx) view;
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
