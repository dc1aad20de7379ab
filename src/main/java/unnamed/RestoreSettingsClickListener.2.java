package unnamed;

import android.view.View;
import android.widget.Toast;

import com.mirelin.sdk.preference.SettingPreference;
import com.mirelin.sdk.view.EditTextEx;
import com.google.gson.Gson;
import com.netmarble.bnsmas.R;
import com.taobao.taobao.service.FloatingViewService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class RestoreSettingsClickListener implements View.OnClickListener{
    final FloatingViewService service;

    public RestoreSettingsClickListener(FloatingViewService service) {
        this.service = service;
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
            cars.add(service.getAllChildren(service.generalSettingView));
            cars.add(service.getAllChildren(service.backCityView));
            cars.add(service.getAllChildren(service.guidePageView));
            cars.add(service.getAllChildren(service.botSettingView));
            cars.add(service.getAllChildren(service.notifyView));
            cars.add(service.getAllChildren(service.botSettingAltView));
            cars.add(service.getAllChildren(service.generalSettingAlt2View));
            cars.add(service.getAllChildren(service.mainPageView));
            cars.add(service.getAllChildren(service.changeSettingView));
            cars.add(service.getAllChildren(service.fishingView));
            cars.add(service.getAllChildren(service.generalSettingAlt4View));

            for (Object list : cars) {
                for (View view1 : (List<View>) list) {
                    FloatingViewService.restoreSetting(service, view1, savedCars);
                }
            }
            editText.setText(keyNew);
            SettingPreference.putString(editText.getUniqueKey(), keyNew);
            Toast.makeText(service.getApplicationContext(), service.getResStr(R.string.已成功恢復設定) + ":New", Toast.LENGTH_LONG).show();
        }
    }
}
