package unnamed;

import android.view.View;
import android.widget.SeekBar;

import com.netmarble.bnsmas.R;
import com.taobao.taobao.service.FloatingViewService;

public final class SeekBarIncrementListener implements View.OnClickListener {
    final FloatingViewService service;

    public SeekBarIncrementListener(FloatingViewService floatingViewService) {
        this.service = floatingViewService;
    }

    @Override
    public final void onClick(View view) {
        SeekBar seekBar;
        SeekBar seekBar2;
        switch (view.getId()) {
            case R.id.停止購買商城銀幣Add:
                SeekBar seekBar3 = (SeekBar) this.service.shopPageView.findViewById(R.id.停止購買商城銀幣);
                seekBar3.setProgress(seekBar3.getProgress() + 1);
                return;
            case R.id.買商城上等內功精髓數量Add:
                SeekBar seekBar4 = (SeekBar) this.service.shopPageView.findViewById(R.id.買商城上等內功精髓數量);
                seekBar4.setProgress(seekBar4.getProgress() + 1);
                return;
            case R.id.買商城上等武功精髓數量Add:
                SeekBar seekBar5 = (SeekBar) this.service.shopPageView.findViewById(R.id.買商城上等武功精髓數量);
                seekBar5.setProgress(seekBar5.getProgress() + 1);
                return;
            case R.id.買商城上等經驗藥水數量Add:
                SeekBar seekBar6 = (SeekBar) this.service.shopPageView.findViewById(R.id.買商城上等經驗藥水數量);
                seekBar6.setProgress(seekBar6.getProgress() + 1);
                return;
            case R.id.買商城普通內功精髓數量Add:
                SeekBar seekBar7 = (SeekBar) this.service.shopPageView.findViewById(R.id.買商城普通內功精髓數量);
                seekBar7.setProgress(seekBar7.getProgress() + 1);
                return;
            case R.id.買商城普通武功精髓數量Add:
                SeekBar seekBar8 = (SeekBar) this.service.shopPageView.findViewById(R.id.買商城普通武功精髓數量);
                seekBar8.setProgress(seekBar8.getProgress() + 1);
                return;
            case R.id.買商城普通經驗藥水數量Add:
                SeekBar seekBar9 = (SeekBar) this.service.shopPageView.findViewById(R.id.買商城普通經驗藥水數量);
                seekBar9.setProgress(seekBar9.getProgress() + 1);
                return;
            case R.id.购买补血药水数量Add:
                seekBar = (SeekBar) this.service.backCityView.findViewById(R.id.购买补血药水数量);
                seekBar2 = seekBar;
                seekBar2.setProgress(seekBar2.getProgress() + 1);
                return;
            default:
                return;
        }
    }
}
