package unnamed;

import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.netmarble.bnsmas.R;

import org.json.JSONArray;
import org.json.JSONObject;

final class UITreeTask extends AsyncTask {
    final UITreeClickListener outer;
    int processId;
    int viewId;

    UITreeTask(UITreeClickListener uITreeClickListener) {
        super();
        this.outer = uITreeClickListener;
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        Integer[] numArr = (Integer[]) objArr;
        this.viewId = numArr[0];
        this.processId = numArr[1];
        this.outer.service.UIPluginLib.SetEncryptKey("ENCRYPT_KEY_PLACEHOLDER");
        this.outer.service.UIPluginLib.SetPort(this.processId);
        EditText editText = (EditText) this.outer.service.testPageView.findViewById(R.id.TreeStr);
        switch (this.viewId) {
            case R.id.OpenUIButton:
                this.outer.service.LogD("OpenUILog", "[+]OpenUILog: ");
                sendCommand("OpenUILog");
                return "";
            case R.id.CloseUIButton:
                sendCommand("CloseUILog");
                return "";
            case R.id.GetChildUI:
                StringBuilder sb = new StringBuilder();
                sb.append("[+]: GetChildUIList;");
                sb.append(editText.getText().toString());
                JSONObject uIElement = getUIElement(editText.getText().toString());
                return ((uIElement == null || getJsonString(uIElement, "obj") == null || getJsonString(uIElement, "obj").equals("0")) ? "" : joinItems(fetchChildList("GetChildUIList;" + getJsonString(uIElement, "obj"), "ChildUIList"), "ChildUI"));
            case R.id.GetChildAllUI:
                JSONObject uIElement2 = getUIElement(editText.getText().toString());
                return ((uIElement2 == null || getJsonString(uIElement2, "obj") == null || getJsonString(uIElement2, "obj").equals("0")) ? "" : joinItems(fetchChildList("GetAllChildUIList;" + getJsonString(uIElement2, "obj"), "ChildUIList"), "所有ChildUI"));
            default:
                return "";
        }
    }

    private String joinItems(JSONArray jSONArray, String str) {
        String str2 = "";
        if (jSONArray == null) {
            return str2;
        }
        for (int i = 0; i < jSONArray.length(); i++) {
            if (!str2.equals("")) {
                str2 = str2 + "\n";
            }
            String json = new Gson().toJson(this.outer.service.Cjson.GetJsonArrayItem(jSONArray, i));
            if (json.indexOf("{\"nameValuePairs\":") >= 0) {
                String replace = json.replace("{\"nameValuePairs\":", "");
                json = replace.substring(0, replace.length() - 1);
            }
            this.outer.service.LogD(str + this.outer.service.CStr(i), "[+]" + json);
            str2 = str2 + json;
        }
        return str2;
    }

    private String getJsonString(JSONObject jSONObject, String str) {
        return this.outer.service.Cjson.GetJsonStr(jSONObject, str);
    }

    private String sendCommand(String str) {
        return this.outer.service.UIPluginLib.SendAndRecv(this.processId, str);
    }

    private JSONObject getUIElement(String str) {
        String SendAndRecv = this.outer.service.UIPluginLib.SendAndRecv(this.processId, "GetUIElement::::" + str);
        if (SendAndRecv != null) {
            return this.outer.service.Cjson.TryDecode(SendAndRecv);
        }
        return null;
    }

    private JSONArray fetchChildList(String str, String str2) {
        JSONObject TryDecode;
        String SendAndRecv = this.outer.service.UIPluginLib.SendAndRecv(this.processId, str);
        if (SendAndRecv != null && (TryDecode = this.outer.service.Cjson.TryDecode(SendAndRecv)) != null) {
            return this.outer.service.Cjson.GetJsonArray(TryDecode, str2);
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        int i = this.viewId;
        if (i == R.id.GetChildUI || i == R.id.GetChildAllUI) ((EditText) this.outer.service.testPageView.findViewById(R.id.TreeStr)).setText((String) obj);
        if (i == R.id.ClearUITreeTxt) {
            EditText editText = (EditText) this.outer.service.testPageView.findViewById(R.id.TreeStr);
            editText.setText("");
            editText.setSelection(editText.getText().length());
        } else if (i == R.id.OpenUIButton) {
            Toast.makeText(this.outer.service.getApplicationContext(), "Open UI成功:", 1).show();
        } else if (i == R.id.GetChildUI) {
            Toast.makeText(this.outer.service.getApplicationContext(), "已成功取得UI Child:", 1).show();
            this.outer.service.LogD("取得ChildUI", "[+]完成");
        } else if (i == R.id.CloseUIButton) {
            Toast.makeText(this.outer.service.getApplicationContext(), "Close UI成功:", 1).show();
        } else if (i == R.id.GetChildAllUI) {
            Toast.makeText(this.outer.service.getApplicationContext(), "已成功取得所有UI Child:", 1).show();
            this.outer.service.LogD("取得所有ChildUI", "[+]完成");
        }
    }
}
