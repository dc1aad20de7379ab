/*
 * Keeps the floating window's header in step with its ViewPager. On the first page it shows the
 * bot name and version and hides the back button. On any later page it shows that page's adapter
 * title and the back button and hides the version. Each header view is null-checked, so a layout
 * without it is skipped.
 */
package unnamed;

import android.support.v4.view.ViewPager.SimpleOnPageChangeListener;
import android.view.View;

import com.mirelin.sdk.R;
import com.mirelin.sdk.service.BaseFloatingViewService;

public final class FloatingPageChangeListener extends SimpleOnPageChangeListener {
    final BaseFloatingViewService service;
    public FloatingPageChangeListener(BaseFloatingViewService service) {
        this.service = service;
    }
    @Override public final void onPageSelected(int position) {
        if (position > 0) {
            // Setting the page the pager just selected, with smooth scrolling off, snaps it there
            // without animating.
            BaseFloatingViewService.pagerOf(service).setCurrentItem(position, false);
            if (BaseFloatingViewService.titleOf(service) != null) {
                BaseFloatingViewService.titleOf(service).setText(BaseFloatingViewService.adapterOf(service).getPageTitle(position));
            }
            if (BaseFloatingViewService.backButtonOf(service) != null) {
                BaseFloatingViewService.backButtonOf(service).setVisibility(View.VISIBLE);
            }
            if (BaseFloatingViewService.versionOf(service) != null) {
                BaseFloatingViewService.versionOf(service).setVisibility(View.GONE);
            }
        } else {
            if (BaseFloatingViewService.titleOf(service) != null) {
                BaseFloatingViewService.titleOf(service).setText(R.string.bot_name);
            }
            if (BaseFloatingViewService.backButtonOf(service) != null) {
                BaseFloatingViewService.backButtonOf(service).setVisibility(View.GONE);
            }
            if (BaseFloatingViewService.versionOf(service) != null) {
                BaseFloatingViewService.versionOf(service).setVisibility(View.VISIBLE);
            }
        }
    }
}
