package unnamed;

import android.view.View;
import android.widget.EditText;

import com.netmarble.bnsmas.R;
import com.taobao.taobao.service.FloatingViewService;

public final class SaveGuestClickListener implements View.OnClickListener {
    final FloatingViewService service;

    public SaveGuestClickListener(FloatingViewService floatingViewService) {
        this.service = floatingViewService;
    }

    @Override
    public final void onClick(View view) {
        this.service.SaveGameGuest(((EditText) this.service.guidePageView.findViewById(R.id.備份遊客帳號名稱)).getText().toString());
    }
}
