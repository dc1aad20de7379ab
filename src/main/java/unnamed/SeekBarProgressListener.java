package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.netmarble.bnsmas.R;
import com.taobao.taobao.service.FloatingViewService;

public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    final FloatingViewService service;

    public SeekBarProgressListener(FloatingViewService floatingViewService) {
        this.service = floatingViewService;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextView textView;
        String Str = Integer.toString(progress);
        switch (seekBar.getId()) {
            case R.id.停止購買商城銀幣:
                textView = this.service.shopPageView.findViewById(R.id.停止購買商城銀幣Txt);
                break;
            case R.id.買商城上等內功精髓數量:
                textView = this.service.shopPageView.findViewById(R.id.買商城上等內功精髓數量Txt);
                break;
            case R.id.買商城上等武功精髓數量:
                textView = this.service.shopPageView.findViewById(R.id.買商城上等武功精髓數量Txt);
                break;
            case R.id.買商城上等經驗藥水數量:
                textView = this.service.shopPageView.findViewById(R.id.買商城上等經驗藥水數量Txt);
                break;
            case R.id.買商城普通內功精髓數量:
                textView = this.service.shopPageView.findViewById(R.id.買商城普通內功精髓數量Txt);
                break;
            case R.id.買商城普通武功精髓數量:
                textView = this.service.shopPageView.findViewById(R.id.買商城普通武功精髓數量Txt);
                break;
            case R.id.買商城普通經驗藥水數量:
                textView = this.service.shopPageView.findViewById(R.id.買商城普通經驗藥水數量Txt);
                break;
            case R.id.购买补血药水数量:
                textView = this.service.backCityView.findViewById(R.id.购买补血药水数量Txt);
                break;
            default:
                textView = null;
                break;
        }
        if (textView != null) {
            textView.setText(Str);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
