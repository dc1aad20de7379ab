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

    UITreeTask(UITreeClickListener listener) {
        this.outer = listener;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Integer[] input = (Integer[]) params;
        this.viewId = input[0];
        this.processId = input[1];
        this.outer.service.UIPluginLib.SetEncryptKey("ENCRYPT_KEY_PLACEHOLDER");
        this.outer.service.UIPluginLib.SetPort(this.processId);
        EditText editText = this.outer.service.testPageView.findViewById(R.id.TreeStr);
        switch (this.viewId) {
            case R.id.OpenUIButton:
                this.outer.service.LogD("OpenUILog", "[+]OpenUILog: ");
                sendCommand("OpenUILog");
                return "";
            case R.id.CloseUIButton:
                sendCommand("CloseUILog");
                return "";
            case R.id.GetChildUI:
                JSONObject parent = getUIElement(editText.getText().toString());
                return ((parent == null || getJsonString(parent, "obj") == null || getJsonString(parent, "obj").equals("0")) ? "" : joinItems(fetchChildList("GetChildUIList;" + getJsonString(parent, "obj"), "ChildUIList"), "ChildUI"));
            case R.id.GetChildAllUI:
                JSONObject ancestor = getUIElement(editText.getText().toString());
                return ((ancestor == null || getJsonString(ancestor, "obj") == null || getJsonString(ancestor, "obj").equals("0")) ? "" : joinItems(fetchChildList("GetAllChildUIList;" + getJsonString(ancestor, "obj"), "ChildUIList"), "所有ChildUI"));
            default:
                return "";
        }
    }

    private String joinItems(JSONArray items, String logTag) {
        String joined = "";
        if (items == null) {
            return joined;
        }
        for (int i = 0; i < items.length(); i++) {
            if (!joined.equals("")) {
                joined = joined + "\n";
            }
            String json = new Gson().toJson(this.outer.service.Cjson.GetJsonArrayItem(items, i));
            if (json.indexOf("{\"nameValuePairs\":") >= 0) {
                String stripped = json.replace("{\"nameValuePairs\":", "");
                json = stripped.substring(0, stripped.length() - 1);
            }
            this.outer.service.LogD(logTag + this.outer.service.CStr(i), "[+]" + json);
            joined = joined + json;
        }
        return joined;
    }

    private String getJsonString(JSONObject json, String key) {
        return this.outer.service.Cjson.GetJsonStr(json, key);
    }

    private String sendCommand(String command) {
        return this.outer.service.UIPluginLib.SendAndRecv(this.processId, command);
    }

    private JSONObject getUIElement(String elementPath) {
        String reply = this.outer.service.UIPluginLib.SendAndRecv(this.processId, "GetUIElement::::" + elementPath);
        if (reply != null) {
            return this.outer.service.Cjson.TryDecode(reply);
        }
        return null;
    }

    private JSONArray fetchChildList(String command, String arrayKey) {
        JSONObject decoded;
        String reply = this.outer.service.UIPluginLib.SendAndRecv(this.processId, command);
        if (reply != null && (decoded = this.outer.service.Cjson.TryDecode(reply)) != null) {
            return this.outer.service.Cjson.GetJsonArray(decoded, arrayKey);
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (this.viewId == R.id.GetChildUI || this.viewId == R.id.GetChildAllUI) ((EditText) this.outer.service.testPageView.findViewById(R.id.TreeStr)).setText((String) result);
        if (this.viewId == R.id.ClearUITreeTxt) {
            EditText editText = this.outer.service.testPageView.findViewById(R.id.TreeStr);
            editText.setText("");
            editText.setSelection(editText.getText().length());
        } else if (this.viewId == R.id.OpenUIButton) {
            Toast.makeText(this.outer.service.getApplicationContext(), "Open UI成功:", Toast.LENGTH_LONG).show();
        } else if (this.viewId == R.id.GetChildUI) {
            Toast.makeText(this.outer.service.getApplicationContext(), "已成功取得UI Child:", Toast.LENGTH_LONG).show();
            this.outer.service.LogD("取得ChildUI", "[+]完成");
        } else if (this.viewId == R.id.CloseUIButton) {
            Toast.makeText(this.outer.service.getApplicationContext(), "Close UI成功:", Toast.LENGTH_LONG).show();
        } else if (this.viewId == R.id.GetChildAllUI) {
            Toast.makeText(this.outer.service.getApplicationContext(), "已成功取得所有UI Child:", Toast.LENGTH_LONG).show();
            this.outer.service.LogD("取得所有ChildUI", "[+]完成");
        }
    }
}
