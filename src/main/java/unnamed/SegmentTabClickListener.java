package unnamed;

import android.view.View;

import com.flyco.tablayout.SegmentTabLayout;

public final class SegmentTabClickListener implements View.OnClickListener {
    final SegmentTabLayout layout;
    public SegmentTabClickListener(SegmentTabLayout layout) {
        this.layout = layout;
    }
    @Override public final void onClick(View view) {
        int position = (int) view.getTag();
        if (SegmentTabLayout.a(layout) != position) {
            layout.setCurrentTab(position);
            if (SegmentTabLayout.b(layout) != null) {
                SegmentTabLayout.b(layout).onTabSelect(position);
            }
        } else {
            if (SegmentTabLayout.b(layout) != null) {
                SegmentTabLayout.b(layout).onTabReselect(position);
            }
        }
    }
}
