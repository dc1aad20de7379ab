package unnamed;

import android.view.View;
import android.widget.SeekBar;

import com.netmarble.bnsmas.R;
import com.taobao.taobao.service.FloatingViewService;

public final class SeekBarDecrementListener implements View.OnClickListener {
    final FloatingViewService service;

    public SeekBarDecrementListener(FloatingViewService floatingViewService) {
        this.service = floatingViewService;
    }

    @Override
    public final void onClick(View view) {
        SeekBar seekBar;
        switch (view.getId()) {
            case R.id.停止購買商城銀幣Minus:
                seekBar = this.service.shopPageView.findViewById(R.id.停止購買商城銀幣);
                seekBar.setProgress(seekBar.getProgress() - 1);
                return;
            case R.id.買商城上等內功精髓數量Minus:
                seekBar = this.service.shopPageView.findViewById(R.id.買商城上等內功精髓數量);
                seekBar.setProgress(seekBar.getProgress() - 1);
                return;
            case R.id.買商城上等武功精髓數量Minus:
                seekBar = this.service.shopPageView.findViewById(R.id.買商城上等武功精髓數量);
                seekBar.setProgress(seekBar.getProgress() - 1);
                return;
            case R.id.買商城上等經驗藥水數量Minus:
                seekBar = this.service.shopPageView.findViewById(R.id.買商城上等經驗藥水數量);
                seekBar.setProgress(seekBar.getProgress() - 1);
                return;
            case R.id.買商城普通內功精髓數量Minus:
                seekBar = this.service.shopPageView.findViewById(R.id.買商城普通內功精髓數量);
                seekBar.setProgress(seekBar.getProgress() - 1);
                return;
            case R.id.買商城普通武功精髓數量Minus:
                seekBar = this.service.shopPageView.findViewById(R.id.買商城普通武功精髓數量);
                seekBar.setProgress(seekBar.getProgress() - 1);
                return;
            case R.id.買商城普通經驗藥水數量Minus:
                seekBar = this.service.shopPageView.findViewById(R.id.買商城普通經驗藥水數量);
                seekBar.setProgress(seekBar.getProgress() - 1);
                return;
            case R.id.购买补血药水数量Minus:
                seekBar = this.service.backCityView.findViewById(R.id.购买补血药水数量);
                seekBar.setProgress(seekBar.getProgress() - 1);
                return;
            default:
                return;
        }
    }
}
