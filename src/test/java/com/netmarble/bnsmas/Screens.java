/*
 * Shared test helpers. waitUntil polls a condition while running the main looper, setScreen writes
 * a plain capture PNG and points the screen.png property at it, and write renders a view to
 * target/screens.
 */
package com.netmarble.bnsmas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: run the main looper until a condition holds; give the screen stand-in a capture;
 * write a view as a PNG under target/screens
 */
public final class Screens {
    private Screens() {
    }

    public static void waitUntil(BooleanSupplier condition) {
        // Gives any condition 20 s before the test fails with "timed out".
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs main-looper work on each pass, so callbacks posted there can make the condition
            // true.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                // The short sleep lets background threads move on between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Gives the screen stand-in a width x height capture of one colour
     */
    public static void setScreen(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        File file = File.createTempFile("screen", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("screen.png", file.getPath());
    }

    public static File write(View view, String name) throws Exception {
        // A view with no width has not been laid out. It is measured up to 1280×2000 and laid out
        // at its measured size so the bitmap below is not empty.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Transparent parts of the view come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        // Relative to the working directory. Files with the same name are overwritten.
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
