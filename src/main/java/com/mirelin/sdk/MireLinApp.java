/*
 * Application entry point: on creation it hands itself to ContextHolder, so the SDK's static
 * context, crash handler and trace cleanup are set up before any activity runs. It also reads the
 * installed version name and compares dotted version strings.
 */
package com.mirelin.sdk;

import android.app.Application;
import android.content.pm.PackageManager;

public class MireLinApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.init(this);
    }

    public String getVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Empty when the package cannot be found, so callers that prefix "v" show just "v".
            return "";
        }
    }

    /**
     * True when latest is a higher dotted version than current ("1.2.10" > "1.2.9")
     */
    public boolean needUpdate(String current, String latest) {
        // Parts are compared left to right and a missing part counts as 0, so "1.2" equals
        // "1.2.0". For "1.2.9" against "1.2.10", the third parts 9 and 10 differ, and the result
        // is 10 > 9, true.
        String[] a = current.split("\\.");
        String[] b = latest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseVersionPart(a[i]) : 0;
            int y = i < b.length ? parseVersionPart(b[i]) : 0;
            if (x != y) {
                return y > x;
            }
        }
        return false;
    }

    private static int parseVersionPart(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            // A part that is not a number, such as "3b", reads as 0.
            return 0;
        }
    }
}
