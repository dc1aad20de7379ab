package unnamed;

import android.view.View;

import com.mirelin.sdk.view.SpinnerEx;
import com.netmarble.bnsmas.R;
import com.taobao.taobao.service.FloatingViewService;

public final class ReadGuestClickListener implements View.OnClickListener {
    final FloatingViewService service;

    public ReadGuestClickListener(FloatingViewService floatingViewService) {
        this.service = floatingViewService;
    }

    @Override
    public final void onClick(View view) {
        this.service.ReadGameGuest(((SpinnerEx) this.service.backupPageView.findViewById(R.id.恢復遊客帳號位置)).getSelectedItem().toString());
    }
}
