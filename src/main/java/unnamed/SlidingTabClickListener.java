/*
 * Maps a click on a SlidingTabLayout tab to its pager page by the view's index in the tab
 * container. If that page isn't current, it switches to it and fires onTabSelect; if it is, it
 * fires onTabReselect.
 */
package unnamed;

import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;

public final class SlidingTabClickListener implements View.OnClickListener {
    final SlidingTabLayout layout;
    public SlidingTabClickListener(SlidingTabLayout layout) {
        this.layout = layout;
    }
    @Override public final void onClick(View view) {
        int position = SlidingTabLayout.tabsContainerOf(layout).indexOfChild(view);
        // A view not found in the container gives -1, and the click is ignored.
        if (position != -1) {
            if (SlidingTabLayout.viewPagerOf(layout).getCurrentItem() != position) {
                // With snapping on, the pager jumps to the page without the smooth-scroll
                // animation.
                if (SlidingTabLayout.snapOnTabClickOf(layout)) {
                    SlidingTabLayout.viewPagerOf(layout).setCurrentItem(position, false);
                } else {
                    SlidingTabLayout.viewPagerOf(layout).setCurrentItem(position);
                }
                if (SlidingTabLayout.listenerOf(layout) != null) {
                    SlidingTabLayout.listenerOf(layout).onTabSelect(position);
                }
            } else if (SlidingTabLayout.listenerOf(layout) != null) {
                SlidingTabLayout.listenerOf(layout).onTabReselect(position);
            }
        }
    }
}
