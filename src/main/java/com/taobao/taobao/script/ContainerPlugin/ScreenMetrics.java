/*
 * Caches the device's display size, density and orientation once in static fields, then converts
 * values between a design resolution and the real screen. initIfNeeded must run first; until it
 * does, every scale and rescale call returns its input unchanged. getScreenWidth and
 * getScreenHeight reorder the stored pixel sizes by orientation. Instances only hold a design
 * width and height and pass them to the static methods.
 */
package com.taobao.taobao.script.ContainerPlugin;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenMetrics {

    /**
     * Shared by all instances and filled by initIfNeeded; setOri can later overwrite orientation
     * while the pixel sizes keep their first values.
     */
    private static int deviceScreenWidth, deviceScreenHeight, deviceScreenDensity, orientation;

    private static boolean initialized = false;
    private int designWidth, designHeight;

    /**
     * Reads the display only on the first call, so later calls, even after a rotation or with
     * another context, keep the first values.
     */
    public static void initIfNeeded(Context context) {
        if (initialized)
            return;

        final Resources resources = context.getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        orientation = resources.getConfiguration().orientation;
        deviceScreenDensity = metrics.densityDpi;
        deviceScreenWidth = metrics.widthPixels;
        deviceScreenHeight = metrics.heightPixels;
        initialized = true;
    }

    public static int getOri() {
        return orientation;
    }

    public static void setOri(int aOrientation) {
        orientation = aOrientation;
    }

    public static int getDeviceScreenHeight() {
        return deviceScreenHeight;
    }

    public static int getDeviceScreenWidth() {
        return deviceScreenWidth;
    }

    public static int getDeviceScreenDensity() {
        return deviceScreenDensity;
    }

    /**
     * Picks by orientation instead of trusting widthPixels: stored 720x1280 gives 1280 in
     * landscape and 720 otherwise.
     */
    public static int getScreenWidth() {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (getDeviceScreenWidth() > getDeviceScreenHeight()) {
                return getDeviceScreenWidth();
            } else {
                return getDeviceScreenHeight();
            }
        } else {
            if (getDeviceScreenWidth() < getDeviceScreenHeight()) {
                return getDeviceScreenWidth();
            } else {
                return getDeviceScreenHeight();
            }
        }
    }

    /**
     * Mirrors getScreenWidth, so in landscape the shorter side is the height: stored 720x1280
     * gives 720.
     */
    public static int getScreenHeight() {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (getDeviceScreenWidth() < getDeviceScreenHeight()) {
                return getDeviceScreenWidth();
            } else {
                return getDeviceScreenHeight();
            }
        } else {
            if (getDeviceScreenWidth() > getDeviceScreenHeight()) {
                return getDeviceScreenWidth();
            } else {
                return getDeviceScreenHeight();
            }
        }
    }

    /**
     * Multiplies before dividing so integer division keeps precision: 360 on a 720 design with a
     * 1080-pixel screen gives 540. It uses the raw device width, not getScreenWidth, so
     * orientation is ignored. A zero design width returns the value, avoiding division by zero.
     */
    public static int scaleX(int value, int specifiedDesignWidth) {
        if (specifiedDesignWidth == 0 || !initialized)
            return value;

        return value * deviceScreenWidth / specifiedDesignWidth;
    }

    public static int scaleY(int value, int specifiedDesignHeight) {
        if (specifiedDesignHeight == 0 || !initialized)
            return value;

        return value * deviceScreenHeight / specifiedDesignHeight;
    }

    /**
     * Inverse of scaleX: 540 pixels on a 1080-pixel screen with a 720 design gives 360. Both
     * directions round down, so a round trip can lose a pixel.
     */
    public static int rescaleX(int value, int specifiedDesignWidth) {
        if (specifiedDesignWidth == 0 || !initialized)
            return value;

        return value * specifiedDesignWidth / deviceScreenWidth;
    }

    public static int rescaleY(int value, int specifiedDesignHeight) {
        if (specifiedDesignHeight == 0 || !initialized)
            return value;

        return value * specifiedDesignHeight / deviceScreenHeight;
    }

    public ScreenMetrics(int designWidth, int designHeight) {
        this.designWidth = designWidth;
        this.designHeight = designHeight;
    }

    public ScreenMetrics() {
    }

    public void setDesignWidth(int designWidth) {
        this.designWidth = designWidth;
    }

    public void setDesignHeight(int designHeight) {
        this.designHeight = designHeight;
    }

    /**
     * A design size left at zero by the no-argument constructor makes these instance forms return
     * their input.
     */
    public int scaleX(int value) {
        return scaleX(value, this.designWidth);
    }

    public int scaleY(int value) {
        return scaleY(value, this.designHeight);
    }

    public void setScreenMetrics(int designWidth, int designHeight) {
        this.designWidth = designWidth;
        this.designHeight = designHeight;
    }

    public int rescaleX(int value) {
        return rescaleX(value, this.designWidth);
    }

    public int rescaleY(int value) {
        return rescaleY(value, this.designHeight);
    }
}
