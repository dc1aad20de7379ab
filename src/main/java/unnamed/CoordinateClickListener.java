package unnamed;

import android.view.View;

import com.taobao.taobao.ProcessUtilsNew;
import com.taobao.taobao.service.FloatingViewService;

public final class CoordinateClickListener implements View.OnClickListener {
    final FloatingViewService service;
    public CoordinateClickListener(FloatingViewService service) {this.service=service;}

    @Override
    public final void onClick(View view) {
        service.ResetPackageName();
        final int port = ProcessUtilsNew.NewgetProcessID(service.UIPluginLib.GameName);
        new CoordinateTask(this).execute(new Integer[]{view.getId(), port});
    }
}
