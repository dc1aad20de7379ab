/*
 * Stand-in for FlycoTabLayout's SegmentTabLayout (not served by a registry): the current tab and its
 * listener, as the tab click listener reads them.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.widget.FrameLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends FrameLayout {
    private int currentTab;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context) {
        super(context);
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }

    public static int currentTabOf(SegmentTabLayout layout) {
        return layout.currentTab;
    }

    public static OnTabSelectListener listenerOf(SegmentTabLayout layout) {
        return layout.listener;
    }
}
