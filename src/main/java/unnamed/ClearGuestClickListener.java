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
        FloatingViewService floatingViewService = this.service;
        floatingViewService.ResetPackageName();
        if (floatingViewService.IsFileExist(floatingViewService.GameLoginDataFilePath, "NetmarbleS.Auth.xml")) {
            floatingViewService.Execute("am force-stop " + floatingViewService.PackageName);
            floatingViewService.Execute("rm -f " + floatingViewService.GameLoginDataFilePath + "NetmarbleS.Auth.xml");
            Toast.makeText(floatingViewService.getApplicationContext(), floatingViewService.getResStr(R.string.成功清空遊客帳號), 1).show();
            return;
        }
        Toast.makeText(floatingViewService.getApplicationContext(), floatingViewService.getResStr(R.string.找不到遊客帳號文件可能已清空), 1).show();
    }
}
