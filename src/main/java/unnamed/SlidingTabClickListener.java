package unnamed;

import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;

public final class SlidingTabClickListener implements View.OnClickListener {
    final SlidingTabLayout layout;
    public SlidingTabClickListener(SlidingTabLayout layout) {
        this.layout = layout;
    }
    @Override public final void onClick(View view) {
        int position = SlidingTabLayout.a(layout).indexOfChild(view);
        if (position != -1) {
            if (SlidingTabLayout.b(layout).getCurrentItem() != position) {
                if (SlidingTabLayout.c(layout)) {
                    SlidingTabLayout.b(layout).setCurrentItem(position, false);
                } else {
                    SlidingTabLayout.b(layout).setCurrentItem(position);
                }
                if (SlidingTabLayout.d(layout) != null) {
                    SlidingTabLayout.d(layout).onTabSelect(position);
                }
            } else if (SlidingTabLayout.d(layout) != null) {
                SlidingTabLayout.d(layout).onTabReselect(position);
            }
        }
    }
}
