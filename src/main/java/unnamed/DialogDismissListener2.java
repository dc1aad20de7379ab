package unnamed;

import android.content.DialogInterface;

import com.taobao.taobao.service.FloatingViewService;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    final FloatingViewService service;

    public DialogDismissListener2(FloatingViewService floatingViewService) {
        this.service = floatingViewService;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
