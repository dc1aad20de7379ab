/*
 * Supplies a SlidingTabLayout's ViewPager with fragments and titles from two parallel collections
 * passed in by the caller. titles needs at least as many entries as fragments, or getPageTitle
 * throws for the extra positions.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public final class SlidingFragmentAdapter extends FragmentPagerAdapter {
    final SlidingTabLayout layout;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles;
    public SlidingFragmentAdapter(SlidingTabLayout layout, FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.layout = layout;
        this.fragments = fragments;
        this.titles = titles;
    }
    @Override public final int getCount() {
        return fragments.size();
    }
    @Override public final CharSequence getPageTitle(int position) {
        return titles[position];
    }
    @Override public final Fragment getItem(int position) {
        return fragments.get(position);
    }
    /**
     * Left empty, so this adapter never removes pages that scroll away from the FragmentManager.
     */
    @Override public final void destroyItem(ViewGroup container, int position, Object object) {
    }
    /**
     * POSITION_NONE makes notifyDataSetChanged treat every page as changed and rebuild it.
     */
    @Override public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
