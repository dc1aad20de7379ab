package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.taobao.taobao.SpinnerExd;
import com.netmarble.bnsmas.R;
import com.taobao.taobao.service.FloatingViewService;

public final class BackupNameSelectedListener implements AdapterView.OnItemSelectedListener {
    final FloatingViewService service;

    public BackupNameSelectedListener(FloatingViewService floatingViewService) {
        this.service = floatingViewService;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        String backupName = ((SpinnerExd) this.service.changeSettingView.findViewById(R.id.自動切換备份名)).getSelectedItem().toString();
        EditText editText = this.service.changeSettingView.findViewById(R.id.自動切換备份名2);
        editText.setText(backupName);
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
