package unnamed;

import android.view.View;
import android.widget.Toast;

import com.netmarble.bnsmas.R;
import com.taobao.taobao.service.FloatingViewService;

public final class ClearGuestClickListener implements View.OnClickListener {
    final FloatingViewService service;

    public ClearGuestClickListener(FloatingViewService floatingViewService) {
        this.service = floatingViewService;
    }

    @Override
    public final void onClick(View view) {
        service.ResetPackageName();
        if (service.IsFileExist(service.GameLoginDataFilePath, "NetmarbleS.Auth.xml")) {
            service.Execute("am force-stop " + service.PackageName);
            service.Execute("rm -f " + service.GameLoginDataFilePath + "NetmarbleS.Auth.xml");
            Toast.makeText(service.getApplicationContext(), service.getResStr(R.string.成功清空遊客帳號), Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(service.getApplicationContext(), service.getResStr(R.string.找不到遊客帳號文件可能已清空), Toast.LENGTH_LONG).show();
    }
}
