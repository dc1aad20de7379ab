/*
 * Handles a click on a SegmentTabLayout tab whose Integer tag holds its index. Clicking a
 * different tab makes it current and fires onTabSelect; clicking the current tab fires
 * onTabReselect. Either event fires only when a listener is set.
 */
package unnamed;

import android.view.View;

import com.flyco.tablayout.SegmentTabLayout;

public final class SegmentTabClickListener implements View.OnClickListener {
    final SegmentTabLayout layout;
    public SegmentTabClickListener(SegmentTabLayout layout) {
        this.layout = layout;
    }
    @Override public final void onClick(View view) {
        // A missing tag throws a NullPointerException when unboxed.
        int position = (int) view.getTag();
        if (SegmentTabLayout.currentTabOf(layout) != position) {
            layout.setCurrentTab(position);
            if (SegmentTabLayout.listenerOf(layout) != null) {
                SegmentTabLayout.listenerOf(layout).onTabSelect(position);
            }
        } else {
            if (SegmentTabLayout.listenerOf(layout) != null) {
                SegmentTabLayout.listenerOf(layout).onTabReselect(position);
            }
        }
    }
}
