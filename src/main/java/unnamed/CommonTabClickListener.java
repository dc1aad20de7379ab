/*
 * Handles a click on a CommonTabLayout tab whose tag holds its index. A different tab becomes
 * current and is reported as selected; clicking the current tab reports it as reselected.
 */
package unnamed;

import android.view.View;

import com.flyco.tablayout.CommonTabLayout;

public final class CommonTabClickListener implements View.OnClickListener {
    final CommonTabLayout layout;
    public CommonTabClickListener(CommonTabLayout layout) {
        this.layout = layout;
    }
    @Override public final void onClick(View view) {
        // The tag must be an Integer: a null tag throws on unboxing, and any other type throws on
        // the cast.
        int position = (int) view.getTag();
        if (CommonTabLayout.currentTabOf(layout) != position) {
            layout.setCurrentTab(position);
            if (CommonTabLayout.listenerOf(layout) != null) {
                CommonTabLayout.listenerOf(layout).onTabSelect(position);
            }
        } else if (CommonTabLayout.listenerOf(layout) != null) {
            CommonTabLayout.listenerOf(layout).onTabReselect(position);
        }
    }
}
