/*
 * Answers pixel-level questions about the screen: reading a pixel's hex color, testing colors at
 * points, and counting or locating colors, multi-point color patterns, bitmaps and mask templates
 * inside a rectangle. Every query method except captureScreen and cropScreen reads one shared
 * screenshot, cachedScreen. When it is null, the query captures one itself and recycles it before
 * returning, so a caller that calls refreshScreen first can run many queries on one capture and
 * must call recycleScreen afterwards. Nested queries, such as isColorAt inside the scans, find the
 * cache filled and so neither capture nor recycle. Colors arrive as hex text parsed by ColorSpec,
 * whose channel order follows ColorOrder, and each pixel comparison ends in colorMatches.
 */
package com.mirelin.sdk.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.util.SparseArray;

import com.mirelin.sdk.config.ColorOrder;
import com.mirelin.sdk.template.TemplateEntry;
import com.mirelin.sdk.template.TemplateSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ScreenService {
    /**
     * Template sets keyed by a caller-chosen id; loadTemplates fills it, and only findTemplateById
     * and isTemplateMatchById read it.
     */
    private static SparseArray<TemplateSet> templates = new SparseArray<>();
    /**
     * Shared screenshot read by the queries; null means no capture is held. refreshScreen and
     * recycleScreen are the only methods that assign it.
     */
    private static Bitmap cachedScreen;

    public ScreenService() {
    }

    private static native Bitmap getScreenshot();

    /**
     * Returns the native capture directly without storing it in cachedScreen, so the cached
     * screenshot is unaffected.
     */
    public static Bitmap captureScreen() {
        return getScreenshot();
    }

    /**
     * x2 and y2 are exclusive. For example, (10, 20, 110, 70) gives a 100x50 bitmap. The full
     * screenshot is recycled here; the caller owns the returned crop. Null when the native capture
     * returned null.
     */
    public static Bitmap cropScreen(int x, int y, int x2, int y2) {
        Bitmap fullBitmap = getScreenshot();
        if (fullBitmap == null) {
            return null;
        }
        // Bitmap.createBitmap throws IllegalArgumentException when the rectangle reaches past the
        // capture or has zero or negative size, so the crop must stay inside the screen.
        Bitmap croppedBitmap = Bitmap.createBitmap(fullBitmap, x, y, x2 - x, y2 - y);
        fullBitmap.recycle();

        return croppedBitmap;
    }

    /**
     * Drops any held capture before taking a new one so the old bitmap is recycled, not just
     * replaced. Returns false when the native capture gives null; queries that then find the cache
     * null try their own capture, and if that also fails pixelAt reads every pixel as 0.
     */
    public static boolean refreshScreen() {
        recycleScreen();
        cachedScreen = captureScreen();
        return cachedScreen != null;
    }

    /**
     * When nothing is held this only clears the field, so it can be called repeatedly.
     */
    public static void recycleScreen() {
        if (cachedScreen != null) {
            cachedScreen.recycle();
        }

        cachedScreen = null;
    }

    /**
     * Compares red, green and blue only, ignoring alpha. A pixel passes if every channel differs
     * by at most (1 - similarity) * 255, truncated, or else if every channel differs by at most
     * the same channel of findTolerance. Example: similarity 0.9 gives a limit of 25, so a red
     * difference of 30 fails the first test but passes with a tolerance of 0x202020, which allows
     * 32 per channel.
     */
    private static boolean colorMatches(int findColor, int findTolerance, int targetColor, float similarity) {
        int maxSingleTolerance = (int) ((1.0f - similarity) * 255);

        if (Math.abs(Color.red(findColor) - Color.red(targetColor)) <= maxSingleTolerance &&
                Math.abs(Color.blue(findColor) - Color.blue(targetColor)) <= maxSingleTolerance &&
                Math.abs(Color.green(findColor) - Color.green(targetColor)) <= maxSingleTolerance) {
            return true;
        }

        // Second test: each channel of the tolerance color is that channel's own limit, so a
        // tolerance of 0 here demands an exact channel match.
        return Math.abs(Color.red(findColor) - Color.red(targetColor)) <= Color.red(findTolerance) &&
                Math.abs(Color.blue(findColor) - Color.blue(targetColor)) <= Color.blue(findTolerance) &&
                Math.abs(Color.green(findColor) - Color.green(targetColor)) <= Color.green(findTolerance);
    }

    /**
     * Returns the pixel as six uppercase hex digits in the order ColorOrder selects, dropping
     * alpha. Example: pixel 0xFF112233 gives 112233 for RGB and 332211 for BGR. A point outside
     * the screen reads as 0 and gives 000000, and any order other than 0 or 1 returns the initial
     * value.
     */
    public static String getColorHex(int x, int y) {
        // Set only when this call made its own capture, so a cache the caller filled survives the
        // call.
        boolean needRecycle = false;
        String result = "000000";

        if (cachedScreen == null) {
            refreshScreen();
            needRecycle = true;
        }

        int pixel = pixelAt(cachedScreen, x, y);
        switch (ColorOrder.getOrder()) {
            case 0: // RGB
                result = String.format("%06X", 0xFFFFFF & pixel);
                break;
            case 1: // BGR
                result = String.format("%02X%02X%02X", Color.blue(pixel), Color.green(pixel), Color.red(pixel));
                break;
            default:
                break;
        }

        if (needRecycle) {
            recycleScreen();
        }

        return result;
    }

    /**
     * Returns 0 instead of throwing for a null bitmap or a point outside it. Because colorMatches
     * ignores alpha, that 0 compares like black, so a pattern reaching past the right or bottom
     * edge can still match a black spec.
     */
    public static int pixelAt(Bitmap bitmap, int x, int y) {
        if (bitmap == null) {
            return 0;
        }

        if (x < 0 || y < 0 || x >= bitmap.getWidth() || y >= bitmap.getHeight()) {
            return 0;
        }

        return bitmap.getPixel(x, y);
    }

    /**
     * Tests one screen pixel against one spec; color must not be null. This is the comparison the
     * scanning methods repeat for every pixel, and inside them the cache is already filled.
     */
    public static boolean isColorAt(int x, int y, ColorSpec color, float similarity) {
        boolean needRecycle = false;

        if (cachedScreen == null) {
            refreshScreen();
            needRecycle = true;
        }

        int pixel = pixelAt(cachedScreen, x, y);
        boolean result = colorMatches(color.getColor(), color.getTolerance(), pixel, similarity);

        if (needRecycle) {
            recycleScreen();
        }

        return result;
    }

    /**
     * colorList holds specs separated by |, each a hex color with an optional -tolerance suffix,
     * as in 112233-101010|445566. Returns true when any spec matches; the list is parsed again on
     * every call.
     */
    public static boolean matchesAnyColor(int x, int y, String colorList, float similarity) {
        boolean needRecycle = false;
        boolean result = false;

        if (cachedScreen == null) {
            refreshScreen();
            needRecycle = true;
        }

        int pixel = pixelAt(cachedScreen, x, y);
        ColorSpec[] colors = ColorSpec.parseAll(colorList);
        for (ColorSpec color : colors) {
            if (colorMatches(color.getColor(), color.getTolerance(), pixel, similarity)) {
                result = true;
                break;
            }
        }

        if (needRecycle) {
            recycleScreen();
        }

        return result;
    }

    /**
     * points is a comma-separated list of x|y|color entries in screen coordinates; entries without
     * exactly three parts are skipped. Returns true only if every used entry matches, stopping at
     * the first miss, so input with no usable entry returns true. Example:
     * 10|20|FF0000,15|20|00FF00 checks two pixels.
     */
    public static boolean matchesMultiColor(String points, float similarity) {
        boolean needRecycle = false;
        boolean result = true;

        if (cachedScreen == null) {
            refreshScreen();
            needRecycle = true;
        }

        String[] ps = points.split(",");
        for (String p : ps) {
            String[] params = p.split("\\|");
            if (params.length != 3) {
                continue;
            }

            // Non-numeric coordinates make Integer.parseInt throw NumberFormatException, which
            // ends the call before the cache is released.
            result = isColorAt(Integer.parseInt(params[0]),
                    Integer.parseInt(params[1]),
                    ColorSpec.parse(params[2]), similarity);

            if (!result) {
                break;
            }
        }

        if (needRecycle) {
            recycleScreen();
        }

        return result;
    }

    /**
     * Parses s and stores the set under id, replacing any set already stored there.
     */
    public static void loadTemplates(int id, String s) {
        if (templates.get(id) != null) {
            templates.remove(id);
        }

        TemplateSet t = TemplateSet.parse(s);
        templates.append(id, t);
    }

    /**
     * Counts pixels in the rectangle, both corners inclusive, that match at least one spec; a
     * pixel counts once even if several specs match. Example: (0, 0, 9, 4) covers 10 x 5 = 50
     * pixels, so the result lies between 0 and 50.
     */
    public static int countColor(int x, int y, int x2, int y2, String colorList, float similarity) {
        boolean needRecycle = false;
        int result = 0;

        if (cachedScreen == null) {
            refreshScreen();
            needRecycle = true;
        }

        ColorSpec[] colors = ColorSpec.parseAll(colorList);
        for (int xi = x; xi <= x2; ++xi) {
            for (int yi = y; yi <= y2; ++yi) {
                for (ColorSpec color : colors) {
                    if (isColorAt(xi, yi, color, similarity)) {
                        ++result;
                        break;
                    }
                }
            }
        }

        if (needRecycle) {
            recycleScreen();
        }

        return result;
    }

    /**
     * Returns every anchor in the inclusive rectangle whose pixel matches the main color and whose
     * offset pixels all match their colors. offsetColors is a comma-separated list of dx|dy|color
     * relative to the anchor; anchor (100, 50) with 5|-3|00FF00 also checks (105, 47). offsetDir 0
     * walks columns left to right, each top to bottom, 1 walks the exact reverse, and other values
     * give an empty array.
     */
    public static Point[] findAllMultiColor(int x, int y, int x2, int y2, String colorList, String offsetColors, int offsetDir, float similarity) {
        // the return list
        List<Point> result = new ArrayList<>();
        boolean needRecycle = false;
        boolean matches = true;

        if (cachedScreen == null) {
            refreshScreen();
            needRecycle = true;
        }

        // Parsed as one spec, not a list, so several |-separated colors here would make
        // Integer.parseInt throw.
        ColorSpec mainColor = ColorSpec.parse(colorList);
        String[] ps = offsetColors.split(",");
        OffsetColor[] offsets = new OffsetColor[ps.length];
        for (int i = 0; i < ps.length; ++i) {
            String[] params = ps[i].split("\\|");
            if (params.length != 3) {
                continue;
            }

            offsets[i] = new OffsetColor();
            offsets[i].setOffsetX(Integer.parseInt(params[0]));
            offsets[i].setOffsetY(Integer.parseInt(params[1]));
            offsets[i].setColor(ColorSpec.parse(params[2]));
        }
        // Skipped entries leave no empty slot for the scan below.
        List<OffsetColor> parsed = new ArrayList<>(Arrays.asList(offsets));
        parsed.removeAll(Collections.singleton(null));
        offsets = parsed.toArray(new OffsetColor[0]);

        switch (offsetDir) {
            case 0: // left up -> right down
                for (int xi = x; xi <= x2; ++xi)
                {
                    for (int yi = y; yi <= y2; ++yi)
                    {
                        if (!isColorAt(xi, yi, mainColor, similarity))
                            continue;

                        // Reset for each anchor because the previous anchor may have left it
                        // false.
                        matches = true;
                        for (OffsetColor offsetColor : offsets)
                        {
                            // An offset landing left of or above the screen origin rejects the
                            // anchor at once; offsets past the right or bottom edge are not caught
                            // here and read as 0 through pixelAt.
                            if (offsetColor.getOffsetX() + xi < 0 || offsetColor.getOffsetY() + yi < 0)
                            {
                                matches = false;
                                break;
                            }

                            if (!isColorAt(xi + offsetColor.getOffsetX(), yi + offsetColor.getOffsetY(),
                                    offsetColor.getColor(), similarity))
                            {
                                matches = false;
                                break;
                            }
                        }

                        // With no usable offsets, every pixel matching the main color is reported.
                        if (matches)
                        {
                            result.add(new Point(xi, yi));
                        }
                    }
                }
                break;

            case 1: // right down -> left up
                // Visits the same anchors as direction 0 in reverse order, so the array comes out
                // reversed.
                for (int xi = x2; xi >= x; --xi)
                {
                    for (int yi = y2; yi >= y; --yi)
                    {
                        if (!isColorAt(xi, yi, mainColor, similarity))
                            continue;

                        matches = true;
                        for (OffsetColor offsetColor : offsets)
                        {
                            if (offsetColor.getOffsetX() + xi < 0 || offsetColor.getOffsetY() + yi < 0)
                            {
                                matches = false;
                                break;
                            }

                            if (!isColorAt(xi + offsetColor.getOffsetX(), yi + offsetColor.getOffsetY(),
                                    offsetColor.getColor(), similarity))
                            {
                                matches = false;
                                break;
                            }
                        }

                        if (matches)
                        {
                            result.add(new Point(xi, yi));
                        }
                    }
                }
                break;

            default:
                break;
        }

        if (needRecycle) {
            recycleScreen();
        }

        Point[] resPoints = new Point[result.size()];
        result.toArray(resPoints);
        return resPoints;
    }

    /**
     * Same pattern test as findAllMultiColor, but returns only the first matching anchor, or null.
     * The orders differ: offsetDir 0 walks rows top to bottom, each left to right, while 1 walks
     * columns from the right, each bottom to top. Any other offsetDir returns null.
     */
    public static Point findMultiColor(int x, int y, int x2, int y2, String colorList, String offsetColors, int offsetDir, float similarity) {
        boolean needRecycle = false;
        boolean matched = true;
        Point result = null;

        if (cachedScreen == null) {
            refreshScreen();
            needRecycle = true;
        }

        ColorSpec mainColor = ColorSpec.parse(colorList);
        String[] ps = offsetColors.split(",");

        OffsetColor[] offsets = new OffsetColor[ps.length];
        for (int i = 0; i < ps.length; ++i) {
            String[] params = ps[i].split("\\|");
            if (params.length != 3) {
                continue;
            }

            offsets[i] = new OffsetColor();
            offsets[i].setOffsetX(Integer.parseInt(params[0]));
            offsets[i].setOffsetY(Integer.parseInt(params[1]));
            offsets[i].setColor(ColorSpec.parse(params[2]));
        }
        // Skipped entries leave no empty slot for the scan below.
        List<OffsetColor> parsed = new ArrayList<>(Arrays.asList(offsets));
        parsed.removeAll(Collections.singleton(null));
        offsets = parsed.toArray(new OffsetColor[0]);

        switch (offsetDir) {
            case 0: // left up -> right down
                // The label lets the first match leave both scan loops at once.
                outerFor:
                for (int yi = y; yi <= y2; ++yi)
                {
                    for (int xi = x; xi <= x2; ++xi)
                    {
                        if (!isColorAt(xi, yi, mainColor, similarity))
                            continue;

                        // Reset per anchor, since a rejected anchor leaves it false.
                        matched = true;

                        for (OffsetColor offsetColor : offsets)
                        {
                            if (offsetColor.getOffsetX() + xi < 0 || offsetColor.getOffsetY() + yi < 0)
                            {
                                matched = false;
                                break;
                            }

                            if (!isColorAt(xi + offsetColor.getOffsetX(), yi + offsetColor.getOffsetY(),
                                    offsetColor.getColor(), similarity))
                            {
                                matched = false;
                                break;
                            }
                        }

                        if (matched)
                        {
                            result = new Point(xi, yi);
                            break outerFor;
                        }

                    }
                }
                break;

            case 1: // right down -> left up
                outerFor:
                for (int xi = x2; xi >= x; --xi)
                {
                    for (int yi = y2; yi >= y; --yi)
                    {
                        if (!isColorAt(xi, yi, mainColor, similarity))
                            continue;

                        matched = true;

                        for (OffsetColor offsetColor : offsets)
                        {
                            if (offsetColor.getOffsetX() + xi < 0 || offsetColor.getOffsetY() + yi < 0)
                            {
                                matched = false;
                                break;
                            }

                            if (!isColorAt(xi + offsetColor.getOffsetX(), yi + offsetColor.getOffsetY(),
                                    offsetColor.getColor(), similarity))
                            {
                                matched = false;
                                break;
                            }
                        }

                        if (matched)
                        {
                            result = new Point(xi, yi);
                            break outerFor;
                        }

                    }
                }
                break;

            default:
                break;
        }

        if (needRecycle) {
            recycleScreen();
        }

        return result;
    }

    /**
     * Finds the first position in the inclusive rectangle where any bitmap matches the screen with
     * its top-left corner there, and returns that corner without saying which bitmap matched, or
     * null. Positions go column by column, and at each position the bitmaps are tried in array
     * order. transColor is a hex tolerance applied to every template pixel. An empty array gives
     * null.
     */
    public static Point findImages(int x, int y, int x2, int y2, Bitmap[] bitmaps, String transColor, float similarity) {
        boolean needRecycle = false;
        Point result = null;

        if (cachedScreen == null) {
            refreshScreen();
            needRecycle = true;
        }

        // Each bitmap is turned into specs once before the scan, row-major: pixel (wIdx, hIdx)
        // sits at hIdx * width + wIdx, so width 4 puts (1, 2) at index 9.
        ColorSpec[][] templates = new ColorSpec[bitmaps.length][];

        for (int i = 0; i < bitmaps.length; ++i) {
            int width = bitmaps[i].getWidth();
            int height = bitmaps[i].getHeight();

            templates[i] = new ColorSpec[width * height];
            for (int wIdx = 0; wIdx < width; ++wIdx) {
                for (int hIdx = 0; hIdx < height; ++hIdx) {
                    templates[i][hIdx * width + wIdx] = ColorSpec.create(pixelAt(bitmaps[i], wIdx, hIdx), transColor);
                }
            }
        }

        outerFor:
        for (int xi = x; xi <= x2; ++xi) {
            for (int yi = y; yi <= y2; ++yi) {
                for (int idx = 0; idx < bitmaps.length; ++idx) {
                    boolean found = true;
                    int width = bitmaps[idx].getWidth();
                    int height = bitmaps[idx].getHeight();

                    // Sample the image in two passes: even columns and rows first, then the rest
                    evenPass:
                    for (int wIdx = 0; wIdx < width; wIdx += 2) {
                        for (int hIdx = 0; hIdx < height; hIdx += 2) {
                            if (!isColorAt(xi + wIdx, yi + hIdx, templates[idx][hIdx * width + wIdx], similarity)) {
                                found = false;
                                break evenPass;
                            }
                        }
                    }
                    // Every even-column, even-row pixel matched; the second pass checks the pixels
                    // this one skipped.
                    if (!found) continue;

                    oddPass:
                    for (int wIdx = 0; wIdx < width; ++wIdx) {
                        // For even columns hIdx starts at 1 and steps by 2, reaching the odd rows
                        // the first pass skipped; for odd columns it starts at 0 and steps by 1,
                        // reaching every row. Each pixel is thus tested exactly once. Example 3 x
                        // 3: first pass (0,0),(0,2),(2,0),(2,2); this pass
                        // (0,1),(1,0),(1,1),(1,2),(2,1).
                        for (int hIdx = 1 - wIdx % 2; hIdx < height; hIdx += 2 - wIdx % 2) {
                            if (!isColorAt(xi + wIdx, yi + hIdx, templates[idx][hIdx * width + wIdx], similarity)) {
                                found = false;
                                break oddPass;
                            }
                        }
                    }
                    if (!found) continue;

                    // Both passes matched, so this position is the matched bitmap's top-left
                    // corner.
                    result = new Point(xi, yi);
                    break outerFor;
                }
            }
        }

        if (needRecycle) {
            recycleScreen();
        }

        return result;
    }

    /**
     * Single-bitmap form of findImages, with the same row-major spec table, two-pass comparison
     * and column-by-column scan; returns the first matching top-left corner or null.
     */
    public static Point findImage(int x, int y, int x2, int y2, Bitmap bitmap, String transColor, float similarity) {
        boolean needRecycle = false;
        Point result = null;

        if (cachedScreen == null) {
            refreshScreen();
            needRecycle = true;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        ColorSpec[] templates = new ColorSpec[width * height];
        for (int wIdx = 0; wIdx < width; ++wIdx) {
            for (int hIdx = 0; hIdx < height; ++hIdx) {
                templates[hIdx * width + wIdx] = ColorSpec.create(pixelAt(bitmap, wIdx, hIdx), transColor);
            }
        }

        outerFor:
        for (int xi = x; xi <= x2; ++xi) {
            for (int yi = y; yi <= y2; ++yi) {

                boolean found = true;

                // Sample the image in two passes: even columns and rows first, then the rest
                evenPass:
                for (int wIdx = 0; wIdx < width; wIdx += 2) {
                    for (int hIdx = 0; hIdx < height; hIdx += 2) {
                        if (!isColorAt(xi + wIdx, yi + hIdx, templates[hIdx * width + wIdx], similarity)) {
                            found = false;
                            break evenPass;
                        }
                    }
                }
                if (!found) continue;

                oddPass:
                for (int wIdx = 0; wIdx < width; ++wIdx) {
                    for (int hIdx = 1 - wIdx % 2; hIdx < height; hIdx += 2 - wIdx % 2) {
                        // Same element as hIdx * width + wIdx, with the terms written the other
                        // way round.
                        if (!isColorAt(xi + wIdx, yi + hIdx, templates[wIdx + hIdx * width], similarity)) {
                            found = false;
                            break oddPass;
                        }
                    }
                }
                if (!found) continue;

                result = new Point(xi, yi);
                break outerFor;

            }
        }

        if (needRecycle) {
            recycleScreen();
        }

        return result;
    }

    /**
     * Returns the first pixel that matches any spec in colorList, scanning columns left to right
     * and each top to bottom, or null. Example: with matches at (5, 9) and (6, 0), (5, 9) is
     * returned because column 5 is finished first.
     */
    public static Point findColor(int x, int y, int x2, int y2, String colorList, float similarity) {
        boolean needRecycle = false;
        Point result = null;

        if (cachedScreen == null) {
            refreshScreen();
            needRecycle = true;
        }

        ColorSpec[] colors = ColorSpec.parseAll(colorList);
        outerFor:
        for (int xi = x; xi <= x2; ++xi) {
            for (int yi = y; yi <= y2; ++yi) {
                for (ColorSpec color : colors) {
                    if (isColorAt(xi, yi, color, similarity)) {
                        result = new Point(xi, yi);
                        break outerFor;
                    }
                }
            }
        }

        if (needRecycle) {
            recycleScreen();
        }

        return result;
    }

    /**
     * Parses sourceTemplates on every call and returns the name of the first entry that matches
     * somewhere in the rectangle, or an empty string. A mask cell of 1 expects a pixel matching
     * some spec in colorSpec, and any other cell expects none. A position matches when the share
     * of agreeing cells reaches similarity; a 10 x 10 mask at similarity 0.9 needs 90.
     */
    public static String findTemplate(int x, int y, int x2, int y2, String colorSpec, float similarity, String sourceTemplates) {
        boolean needRecycle = false;
        String result = "";

        if (cachedScreen == null) {
            refreshScreen();
            needRecycle = true;
        }

        TemplateSet templates = TemplateSet.parse(sourceTemplates);
        outerFor:
        for (TemplateEntry template: templates.getEntries()) {
            byte[] ms = template.getMask();
            int w = template.getWidth();
            int h = template.getHeight();

            // check the pixel count
            if ((float)Math.abs(
                    countColor(x, y, x2, y2, colorSpec, similarity) - template.getPixelCount()) / template.getPixelCount()
                            > 1.0f - similarity) {
                // Skips the entry when the matching-pixel count of the whole rectangle differs
                // from the entry's pixel count by more than 1 - similarity of that count. Example:
                // 85 against 100 gives 0.15, above 0.1 at similarity 0.9, so the entry is skipped.
                continue;
            }

            // Only positions with xi + h <= x2 are tried, since the mask row offset hi is added to
            // xi; the yi loop applies the same bound with w.
            for (int xi = x; xi <= x2; ++xi) {
                if (x2 - xi < h)
                {
                    break;
                }
                for (int yi = y; yi <= y2; ++yi) {
                    if (y2 - yi < w)
                    {
                        break;
                    }

                    int match = 0;
                    // Compare
                    for (int hi = 0; hi < h; ++hi) {
                        for (int wi = 0; wi < w; ++wi) {
                            // ms holds one byte per cell, row-major with width w.
                            if (ms[hi * w + wi] == 1) {
                                // The cache is already filled, so matchesAnyColor only reads it,
                                // though it parses colorSpec again for each cell.
                                if (matchesAnyColor(xi + hi, yi + wi, colorSpec, similarity))
                                    ++match;
                            } else {
                                if (!matchesAnyColor(xi + hi, yi + wi, colorSpec, similarity))
                                    ++match;
                            }
                        }
                    }

                    // match is cast to float first so the division gives a share instead of
                    // truncating to 0.
                    if ((float)match / (h * w) >= similarity)
                    {

                        result = template.getName();
                        break outerFor;
                    }
                }
            }
        }

        if (needRecycle) {
            recycleScreen();
        }

        return result;
    }

    /**
     * Like findTemplate, but uses the set stored under id, compares the mask on a sampled grid and
     * can stop early. Returns an empty string at once, without capturing, when no set is stored
     * under id. The colors are parsed once, before the scan.
     */
    public static String findTemplateById(int x, int y, int x2, int y2, String colorSpec, float similarity, int id) {
        boolean needRecycle = false;
        String result = "";

        if (templates.get(id) == null) {
            return result;
        }

        List<TemplateEntry> paramTemplates = templates.get(id).getEntries();
        ColorSpec[] colors = ColorSpec.parseAll(colorSpec);

        if (cachedScreen == null) {
            refreshScreen();
            needRecycle = true;
        }

        // A sample step setting of 0 compares every cell, and 1 compares every second row and
        // column.
        int step = ColorOrder.getSampleStep() + 1;

        outerFor:
        for (TemplateEntry template: paramTemplates) {
            byte[] ms = template.getMask();
            int w = template.getWidth();
            int h = template.getHeight();

            // maxError first holds the sampled cell count, which is then split into minMatch cells
            // needed for a match and the cells that may disagree. Example: h 20, w 30 and step 2
            // give 10 x 15 = 150 cells; similarity 0.8 gives minMatch 120 and maxError 30.
            int maxError = (h / step) * (w / step);
            int minMatch = (int)(maxError * similarity);
            maxError -= minMatch;

            // Top-left positions run while xi + h <= x2 and yi + w <= y2; as in findTemplate, the
            // row offset hi goes along x and the column offset wi along y.
            for (int xi = x; xi <= x2 - h; ++xi) {
                for (int yi = y; yi <= y2 - w; ++yi) {

                    int match = 0;
                    int err = 0;
                    // Compare
                    for (int hi = 0; hi < h; hi += step) {
                        for (int wi = 0; wi < w; wi += step) {
                            boolean flag = false;

                            // flag ends true when the sampled pixel matches any parsed color.
                            for (ColorSpec color : colors) {
                                if (isColorAt(xi + hi, yi + wi, color, similarity)) {
                                    flag = true;
                                    break;
                                }
                            }

                            // An agreeing cell adds to match and a disagreeing one to err;
                            // continue skips the match increment.
                            if (ms[hi * w + wi] == 1) {
                                if (!flag) {
                                    ++err;
                                    continue;
                                }
                            }
                            else {
                                if (flag) {
                                    ++err;
                                    continue;
                                }
                            }

                            ++match;
                        }

                        // Checked after each sampled mask row. Passing maxError abandons this
                        // position only. Reaching minMatch accepts the template before the
                        // remaining rows are compared.
                        if (err > maxError) break;
                        if (match >= minMatch)
                        {
                            result = template.getName();
                            break outerFor;
                        }
                    }
                }
            }
        }

        if (needRecycle) {
            recycleScreen();
        }

        return result;
    }

    /**
     * Checks only entries named templateName, with the same pixel-count filter and full-mask
     * comparison as findTemplate, and returns true at the first position where one reaches
     * similarity. Other names, no entries or no passing position give false.
     */
    public static boolean isTemplateMatch(int x, int y, int x2, int y2, String templateName, String colorSpec, float similarity, String sourceTemplates) {
        boolean needRecycle = false;
        boolean result = false;

        if (cachedScreen == null) {
            refreshScreen();
            needRecycle = true;
        }

        TemplateSet templates = TemplateSet.parse(sourceTemplates);
        for (TemplateEntry template: templates.getEntries()) {
            if (!templateName.equals(template.getName())) {
                continue;
            }

            byte[] ms = template.getMask();
            int w = template.getWidth();
            int h = template.getHeight();

            // check the pixel count
            if ((float)Math.abs(
                    countColor(x, y, x2, y2, colorSpec, similarity) - template.getPixelCount()) / template.getPixelCount()
                    > 1.0f - similarity) {
                continue;
            }

            // The loop conditions combine the rectangle bound with the template size, so only
            // positions with xi + h <= x2 and yi + w <= y2 are tried.
            for (int xi = x; xi <= x2 && x2 - xi >= h; ++xi) {
                for (int yi = y; yi <= y2 && y2 - yi >= w; ++yi) {

                    int match = 0;
                    // Compare
                    for (int hi = 0; hi < h; ++hi) {
                        for (int wi = 0; wi < w; ++wi) {
                            if (ms[hi * w + wi] == 1) {
                                if (matchesAnyColor(xi + hi, yi + wi, colorSpec, similarity))
                                    ++match;
                            } else {
                                if (!matchesAnyColor(xi + hi, yi + wi, colorSpec, similarity))
                                    ++match;
                            }
                        }
                    }

                    if ((float)match / (h * w) >= similarity)
                    {
                        result = true;
                        // This break leaves only the yi loop; the result checks below end the xi
                        // loop and then the entry loop.
                        break;
                    }
                }

                if (result)
                {
                    break;
                }
            }

            if (result)
            {
                break;
            }
        }

        if (needRecycle) {
            recycleScreen();
        }

        return result;
    }

    /**
     * Name-filtered form of findTemplateById. Returns false without capturing when no set is
     * stored under id; otherwise returns true as soon as an entry named templateName passes the
     * sampled comparison.
     */
    public static boolean isTemplateMatchById(int x, int y, int x2, int y2, String templateName, String colorSpec, float similarity, int id) {
        boolean needRecycle = false;
        boolean result = false;

        if (templates.get(id) == null) {
            return result;
        }

        TemplateSet ts = templates.get(id);

        if (cachedScreen == null) {
            refreshScreen();
            needRecycle = true;
        }

        ColorSpec[] colors = ColorSpec.parseAll(colorSpec);
        List<TemplateEntry> paramTemplates = ts.getEntries();
        int step = ColorOrder.getSampleStep() + 1;

        outerFor:
        for (TemplateEntry template: paramTemplates) {
            if (!templateName.equals(template.getName())) {
                continue;
            }

            byte[] ms = template.getMask();
            int w = template.getWidth();
            int h = template.getHeight();

            // Splits the sampled cells into needed matches and allowed errors in the same way as
            // findTemplateById.
            int maxError = (h / step) * (w / step);
            int minMatch = (int)(maxError * similarity);
            maxError -= minMatch;

            for (int xi = x; xi <= x2 - h; ++xi) {
                for (int yi = y; yi <= y2 - w; ++yi) {

                    int match = 0;
                    int err = 0;
                    // Compare
                    for (int hi = 0; hi < h; hi += step) {
                        for (int wi = 0; wi < w; wi += step) {
                            boolean flag = false;

                            for (ColorSpec color : colors) {
                                if (isColorAt(xi + hi, yi + wi, color, similarity)) {
                                    flag = true;
                                    break;
                                }
                            }

                            if (ms[hi * w + wi] == 1) {
                                if (!flag) {
                                    ++err;
                                    continue;
                                }
                            }
                            else {
                                if (flag) {
                                    ++err;
                                    continue;
                                }
                            }

                            ++match;
                        }

                        // Example with minMatch 120 and maxError 30: the 31st disagreeing cell
                        // drops this position, while the 120th agreeing cell returns true even if
                        // later rows were never compared.
                        if (err > maxError) break;
                        if (match >= minMatch)
                        {
                            result = true;
                            break outerFor;
                        }
                    }
                }
            }
        }

        if (needRecycle) {
            recycleScreen();
        }

        return result;
    }

    /**
     * One entry of a multi-color pattern: an offset from the anchor pixel and the spec expected
     * there; the spec stays null until setColor is called.
     */
    public static class OffsetColor {
        private Point offset;
        private ColorSpec color;

        public OffsetColor() {
            offset = new Point();
        }

        public int getOffsetX() {
            return offset.x;
        }

        public void setOffsetX(int offsetX) {
            offset.x = offsetX;
        }

        public int getOffsetY() {
            return offset.y;
        }

        public void setOffsetY(int offsetY) {
            offset.y = offsetY;
        }

        public ColorSpec getColor() {
            return color;
        }

        public void setColor(ColorSpec color) {
            this.color = color;
        }
    }

    /**
     * A color and a per-channel tolerance, held as packed ints whose channels are read with
     * android.graphics.Color. Both are stored in RGB layout whatever ColorOrder says, so
     * colorMatches can compare channels directly. With an order other than 0 or 1, the
     * constructors leave both fields 0.
     */
    public static class ColorSpec {
        private int color;
        private int tolerance;

        /**
         * Parses a hex color optionally followed by -tolerance, as in 112233-050505; without a
         * dash the tolerance is 0. Text that is not hex makes Integer.parseInt throw
         * NumberFormatException.
         */
        private ColorSpec(String colorSpec) {
            String toleranceHex = "000000";

            int dash = colorSpec.indexOf("-");
            if (dash >= 0) {
                toleranceHex = colorSpec.substring(dash + 1);
                colorSpec = colorSpec.substring(0, dash);
            }

            // For BGR the text's first byte is blue, so the channels are swapped into RGB layout;
            // BGR text 0000FF is stored as red 0xFF.
            switch (ColorOrder.getOrder()) {
                case 0: // RGB
                    color = Integer.parseInt(colorSpec, 16);
                    tolerance = Integer.parseInt(toleranceHex, 16);
                    break;

                case 1: // BGR
                {
                    int cs = Integer.parseInt(colorSpec, 16);
                    int ts = Integer.parseInt(toleranceHex, 16);
                    color = Color.rgb(Color.blue(cs), Color.green(cs), Color.red(cs));
                    tolerance = Color.rgb(Color.blue(ts), Color.green(ts), Color.red(ts));
                }
                break;

                default:
                    break;
            }
        }

        /**
         * Bitmap.getPixel already returns ARGB, so the pixel is kept as it is and only the
         * tolerance text is reordered for BGR.
         */
        private ColorSpec(int color, String tolerance) {
            switch (ColorOrder.getOrder()) {
                case 0: // RGB
                    this.color = color;
                    this.tolerance = Integer.parseInt(tolerance, 16);
                    break;

                case 1: // BGR
                {
                    int ts = Integer.parseInt(tolerance, 16);
                    this.color = color;
                    this.tolerance = Color.rgb(Color.blue(ts), Color.green(ts), Color.red(ts));
                }
                break;

                default:
                    break;
            }
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getTolerance() {
            return tolerance;
        }

        public void setTolerance(int tolerance) {
            this.tolerance = tolerance;
        }

        /**
         * Each call builds a new spec using the ColorOrder in effect at that moment.
         */
        public static ColorSpec parse(String colorSpec) {
            return new ColorSpec(colorSpec);
        }

        /**
         * Splits colorList on | and parses each part in order, so the result has one spec per
         * part.
         */
        public static ColorSpec[] parseAll(String colorList) {
            String[] strs = colorList.split("\\|");
            ColorSpec[] colors = new ColorSpec[strs.length];
            for (int i = 0; i < strs.length; ++i) {
                colors[i] = parse(strs[i]);
            }
            return colors;
        }

        public static ColorSpec create(int color, String tolerance) {
            return new ColorSpec(color, tolerance);
        }
    }
}
