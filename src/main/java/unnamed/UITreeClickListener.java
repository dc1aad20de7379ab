package unnamed;

import android.view.View;

import com.taobao.taobao.ProcessUtilsNew;
import com.taobao.taobao.service.FloatingViewService;

public final class UITreeClickListener implements View.OnClickListener {
    final FloatingViewService service;

    public UITreeClickListener(FloatingViewService floatingViewService) {
        this.service = floatingViewService;
    }

    @Override
    public final void onClick(View view) {
        this.service.ResetPackageName();
        new UITreeTask(this).execute(new Integer[]{view.getId(), ProcessUtilsNew.NewgetProcessID(this.service.UIPluginLib.GameName)});
    }
}
