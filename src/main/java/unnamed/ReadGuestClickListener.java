package unnamed;

import android.view.View;

import com.taobao.taobao.SpinnerExd;
import com.netmarble.bnsmas.R;
import com.taobao.taobao.service.FloatingViewService;

public final class ReadGuestClickListener implements View.OnClickListener {
    final FloatingViewService service;

    public ReadGuestClickListener(FloatingViewService floatingViewService) {
        this.service = floatingViewService;
    }

    @Override
    public final void onClick(View view) {
        this.service.ReadGameGuest(((SpinnerExd) this.service.guidePageView.findViewById(R.id.恢復遊客帳號位置)).getSelectedItem().toString());
    }
}
