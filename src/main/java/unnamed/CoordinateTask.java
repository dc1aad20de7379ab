package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.EditText;

import com.netmarble.bnsmas.R;
import com.taobao.taobao.script.DThreadClass;

final class CoordinateTask extends AsyncTask {
    final CoordinateClickListener owner;

    CoordinateTask(CoordinateClickListener owner) {this.owner=owner;}

    int viewId;
    int port;

    @Override
    protected final Object doInBackground(Object[] data) {
        Integer[] input = (Integer[]) data;
        viewId = input[0];
        port = input[1];
        owner.service.UIPluginLib.SetPort(port);
        DThreadClass.MapCoor position = owner.service.UIPluginLib.ReadPosFromUI();
        return position.Map+","+position.x+","+position.y+","+position.z;
    }

    @Override
    protected final void onPostExecute(Object result) {
        String stringResult = (String) result;
        EditText editText = null;
        switch (viewId){
            case R.id.定時挂机地点坐标一获取坐标: editText = owner.service.botSettingView.findViewById(R.id.定時挂机地点坐标一); break;
            case R.id.定時挂机地点坐标二获取坐标: editText = owner.service.botSettingView.findViewById(R.id.定時挂机地点坐标二); break;
            case R.id.定時挂机地点坐标三获取坐标: editText = owner.service.botSettingView.findViewById(R.id.定時挂机地点坐标三); break;
            case R.id.挂机地点坐标一获取坐标: editText = owner.service.botSettingView.findViewById(R.id.挂机地点坐标一); break;
            case R.id.挂机地点坐标二获取坐标: editText = owner.service.botSettingView.findViewById(R.id.挂机地点坐标二); break;
            case R.id.挂机地点坐标三获取坐标: editText = owner.service.botSettingView.findViewById(R.id.挂机地点坐标三); break;
            case R.id.挂机地点坐标四获取坐标: editText = owner.service.botSettingView.findViewById(R.id.挂机地点坐标四); break;
            case R.id.挂机地点坐标五获取坐标: editText = owner.service.botSettingView.findViewById(R.id.挂机地点坐标五); break;
            case R.id.安全區获取坐标: editText = owner.service.botSettingView.findViewById(R.id.安全區坐標); break;

            case R.id.活動地圖获取坐标1: editText = owner.service.dungeonActivityView.findViewById(R.id.活動地圖掛機坐标1); break;
            case R.id.活動地圖获取坐标2: editText = owner.service.dungeonActivityView.findViewById(R.id.活動地圖掛機坐标2); break;
            case R.id.活動地圖获取坐标3: editText = owner.service.dungeonActivityView.findViewById(R.id.活動地圖掛機坐标3); break;
            case R.id.活動地圖获取坐标4: editText = owner.service.dungeonActivityView.findViewById(R.id.活動地圖掛機坐标4); break;
            case R.id.活動地圖获取坐标5: editText = owner.service.dungeonActivityView.findViewById(R.id.活動地圖掛機坐标5); break;
            case R.id.活動地圖安全區获取坐标: editText = owner.service.dungeonActivityView.findViewById(R.id.活動地圖安全區坐標); break;

            case R.id.修練之地获取坐标: editText = owner.service.dungeonView.findViewById(R.id.修練之地掛機坐标); break;

            case R.id.釣魚获取坐标: editText = owner.service.fishingView.findViewById(R.id.釣魚掛機坐标); break;
        }
        if (editText != null) {
            // copy result to clipboard
            ClipboardManager clipboard = (ClipboardManager)owner.service.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", stringResult);
            clipboard.setPrimaryClip(clip);
            // show result in corresponding editText
            editText.setText(stringResult);
            editText.setSelection(editText.getText().length());
        }
    }
}
