package unnamed;

import android.content.DialogInterface;

import com.taobao.taobao.service.FloatingViewService;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    final FloatingViewService service;

    public DialogDismissListener(FloatingViewService floatingViewService) {
        this.service = floatingViewService;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
