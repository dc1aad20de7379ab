/*
 * Stand-in for FlycoTabLayout's SlidingTabLayout (not served by a registry): its tab strip,
 * pager, snap flag and listener, as the tab click listener reads them.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private boolean snapOnTabClick;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) {
        super(context);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer);
    }

    public static LinearLayout tabsContainerOf(SlidingTabLayout layout) {
        return layout.tabsContainer;
    }

    public static ViewPager viewPagerOf(SlidingTabLayout layout) {
        return layout.viewPager;
    }

    public static boolean snapOnTabClickOf(SlidingTabLayout layout) {
        return layout.snapOnTabClick;
    }

    public static OnTabSelectListener listenerOf(SlidingTabLayout layout) {
        return layout.listener;
    }
}
