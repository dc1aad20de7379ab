/*
 * Base for the bot's floating window service. onCreate inflates the window, lets the subclass add
 * its settings pages through addPage, wires the pager and the back, start, stop and save buttons,
 * picks a background from the theme and adds the view as an overlay. Start and save both write
 * every BotControl on every page to settings first. onDestroy stops the script before removing the
 * window. Static accessors hand the pager, title, adapter, back button and version view to helper
 * classes such as the page change listener.
 */
package com.mirelin.sdk.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.mirelin.sdk.MireLinApp;
import com.mirelin.sdk.R;
import com.mirelin.sdk.view.BotControl;

import java.util.ArrayList;
import java.util.List;

import unnamed.FloatingPageChangeListener;
import unnamed.ViewStyleSwitchMap;

/**
 * The bot's floating window: a title bar, a pager of settings pages and the script buttons
 */
public abstract class BaseFloatingViewService extends Service {
    protected WindowManager windowManager;
    protected View floatingView;
    protected LayoutInflater inflater;
    protected TextView messageView;
    /**
     * Both are read only once, in onCreate, to pick gravity and background, so a subclass must set
     * them before that; later changes do not alter the window.
     */
    protected ViewStyle viewStyle = ViewStyle.TOP_RIGHT;
    protected ViewTheme viewTheme = ViewTheme.Default;
    private ViewPager pager;
    private TextView title;
    private View backButton;
    private TextView version;
    /**
     * Holds titles and pages in matching order, filled only by addPage.
     */
    private final FloatingPagerAdapter adapter = new FloatingPagerAdapter();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Wraps the service context in the app theme so that inflated views get its styles.
        inflater = LayoutInflater.from(new ContextThemeWrapper(this, R.style.AppTheme));
        floatingView = inflater.inflate(R.layout.floating_window, null);
        pager = (ViewPager) floatingView.findViewById(R.id.floating_pager);
        title = (TextView) floatingView.findViewById(R.id.floating_title);
        backButton = floatingView.findViewById(R.id.floating_back);
        version = (TextView) floatingView.findViewById(R.id.floating_version);
        messageView = (TextView) floatingView.findViewById(R.id.floating_message);
        version.setText("v" + ((MireLinApp) getApplication()).getVersion());
        // Pages must exist before the pager is sized and given the adapter, because both read the
        // page count.
        onCreatePages();
        // Keeps every page attached off screen, so switching pages never destroys and re-adds a
        // page's views.
        pager.setOffscreenPageLimit(adapter.getCount());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new FloatingPageChangeListener(this));
        // Back returns to the home page, index 0, without animation.
        backButton.setOnClickListener(v -> pager.setCurrentItem(0, false));
        floatingView.findViewById(R.id.btn_start).setOnClickListener(v -> {
            // Settings are saved before the script starts, so it reads the values currently shown.
            saveSettings();
            onStartScript();
        });
        floatingView.findViewById(R.id.btn_stop).setOnClickListener(v -> onStopScript());
        floatingView.findViewById(R.id.btn_save).setOnClickListener(v -> {
            saveSettings();
            Toast.makeText(getApplicationContext(), R.string.save_setting_done, Toast.LENGTH_SHORT).show();
        });
        // The theme is mapped through the ViewStyleSwitchMap table: value 2 gives white, 3 a light
        // grey, and any other value the off-white default.
        switch (ViewStyleSwitchMap.viewThemeCases[viewTheme.ordinal()]) {
            case 2:
                floatingView.setBackgroundColor(Color.WHITE);
                break;
            case 3:
                floatingView.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF7));
                break;
            default:
                floatingView.setBackgroundColor(Color.rgb(0xFA, 0xFA, 0xFA));
                break;
        }
        // The overlay type is TYPE_APPLICATION_OVERLAY from Android 8.0 and TYPE_PHONE before it.
        // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the apps below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        // A table value of 2 puts the window at the bottom; every other value pins it top right.
        params.gravity = ViewStyleSwitchMap.viewStyleCases[viewStyle.ordinal()] == 2
                ? Gravity.BOTTOM : Gravity.TOP | Gravity.RIGHT;
        windowManager.addView(floatingView, params);
    }

    @Override
    public void onDestroy() {
        // Stops the script first, then removes the view that onCreate added.
        onStopScript();
        windowManager.removeView(floatingView);
        super.onDestroy();
    }

    /**
     * Inflates the settings pages with {@link #addPage}; the first page is the home page
     */
    protected abstract void onCreatePages();

    protected abstract void onStartScript();

    protected abstract void onStopScript();

    /**
     * Inflates with the pager as parent only for layout params; the adapter attaches the page in
     * instantiateItem. It does not call notifyDataSetChanged, so it belongs in onCreatePages,
     * before the adapter is set.
     */
    protected View addPage(int titleId, int layoutId) {
        View page = inflater.inflate(layoutId, pager, false);
        adapter.titles.add(getString(titleId));
        adapter.pages.add(page);
        return page;
    }

    /**
     * Saves every settings control of every page
     */
    public void saveSettings() {
        // Walks the stored pages directly, so controls on pages not on screen are saved too.
        for (View page : adapter.pages) {
            for (View view : allViews(page)) {
                if (view instanceof BotControl) {
                    ((BotControl) view).save();
                }
            }
        }
    }

    /**
     * view and every view below it
     */
    protected static List<View> allViews(View view) {
        // Pre-order: the view itself first, then each child's subtree in child order; a view that
        // is not a group yields a one-item list.
        List<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(allViews(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }

    public static ViewPager pagerOf(BaseFloatingViewService service) {
        return service.pager;
    }

    public static TextView titleOf(BaseFloatingViewService service) {
        return service.title;
    }

    public static PagerAdapter adapterOf(BaseFloatingViewService service) {
        return service.adapter;
    }

    public static View backButtonOf(BaseFloatingViewService service) {
        return service.backButton;
    }

    public static TextView versionOf(BaseFloatingViewService service) {
        return service.version;
    }

    /**
     * Pages are views created once. instantiateItem attaches the stored view and returns it as its
     * own key, which is why isViewFromObject compares by identity.
     */
    private static class FloatingPagerAdapter extends PagerAdapter {
        final List<String> titles = new ArrayList<>();
        final List<View> pages = new ArrayList<>();

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; the adapter's lists keep it for reuse.
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
