package com.netmarble.bnsmas;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.mirelin.sdk.config.ColorOrder;
import com.mirelin.sdk.core.ScreenService;
import com.taobao.taobao.script.ContainerPlugin.ScreenMetrics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import static com.mirelin.sdk.core.ScreenService.ColorSpec.parse;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * ScreenService on a captured screen (the screen stand-in reads a PNG made here), in both
 * colour orders; ScreenMetrics scaling design coordinates to the screen.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenTest {
    private static final int BLUEISH = 0x1060C0, RED = 0xFF0000, GREEN = 0x00FF00, WHITE = 0xFFFFFF;
    /** An "L" 3 wide and 4 tall, the same turned on its side, a "T" */
    private static final String L = "L$3$4$100100100111", L_TURNED = "Lt$4$3$111100010001", T = "T$3$3$111010010";
    /**
     * Each point gets red with green one pixel to its right. By column, B (x=2) comes first, then
     * A (x=5), then C (x=7); by row, A (y=2) is first.
     */
    private static final Point A = new Point(5, 2), B = new Point(2, 6), C = new Point(7, 9);

    /**
     * Kept so the tests can search for the exact pixels copied onto the screen.
     */
    private Bitmap patch;

    @Before
    public void screen() throws Exception {
        Bitmap screen = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        screen.eraseColor(0xFF000000);
        set(screen, BLUEISH, 12, 14);
        // red with green right of it at A, B, C; a lone red at (4,4); a red on the left edge
        for (Point p : new Point[]{A, B, C}) {
            set(screen, RED, p.x, p.y);
            set(screen, GREEN, p.x + 1, p.y);
        }
        set(screen, RED, 4, 4, 0, 12);
        set(screen, WHITE, 20, 2, 20, 3, 20, 4, 20, 5, 21, 5, 22, 5);
        set(screen, WHITE, 26, 2, 26, 3);
        patch = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 9; i++) {
            // Each step adds 0x141008, so the nine pixels run from 0x202020 up to
            // 0x202020+8·0x141008 = 0xC0A060. All are distinct and none are black.
            patch.setPixel(i % 3, i / 3, 0xFF000000 | (0x202020 + i * 0x141008));
            screen.setPixel(30 + i % 3, 20 + i / 3, patch.getPixel(i % 3, i / 3));
        }
        File file = File.createTempFile("screen", ".png");
        // Only the file's path is shared, through the system property; the file itself is removed
        // when the JVM exits.
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("screen.png", file.getPath());
    }

    @After
    public void reset() {
        ScreenService.recycleScreen();
        ColorOrder.setOrder(0);
        System.clearProperty("screen.png");
    }

    /**
     * Takes x,y pairs and forces full alpha onto each colour.
     */
    private static void set(Bitmap bitmap, int rgb, int... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            bitmap.setPixel(xy[i], xy[i + 1], 0xFF000000 | rgb);
        }
    }

    @Test
    public void findsColoursPatternsTemplatesAndImagesInBothColourOrders() {
        // In BGR the same pixels read with red and blue swapped: 1060C0 becomes C06010 and red
        // becomes 0000FF. Green sits in the middle, so the offset colour is the same in both
        // orders.
        String[][] colours = {{"1060C0", "FF0000", "1|0|00FF00"}, {"C06010", "0000FF", "1|0|00FF00"}};
        for (int order = 0; order < 2; order++) {
            ColorOrder.setOrder(order);
            // The capture is loaded again for each order after the previous one was recycled.
            assertTrue(ScreenService.refreshScreen());
            assertEquals(new Point(12, 14), ScreenService.findColor(0, 0, 39, 29, colours[order][0], 0.9f));
            assertEquals(A, ScreenService.findMultiColor(0, 0, 9, 9, colours[order][1], colours[order][2], 0, 0.9f));
            // Region x 18..25, y 0..8 holds exactly the L's six white pixels, so L wins over T.
            assertEquals("L", ScreenService.findTemplate(18, 0, 25, 8, "FFFFFF", 0.9f, T + ";" + L));
            assertEquals(new Point(30, 20), ScreenService.findImage(25, 15, 39, 29, patch, "000000", 0.9f));
            // Drops the capture so the next order reloads it.
            ScreenService.recycleScreen();
        }
    }

    @Test
    public void colourToleranceSimilarityAndOrder() {
        // similarity 0.99 allows 2 per channel; a tolerance allows its own amount per channel
        assertFalse(ScreenService.isColorAt(12, 14, parse("1262C2"), 1f));
        assertTrue(ScreenService.isColorAt(12, 14, parse("1262C2"), 0.99f));
        assertTrue(ScreenService.isColorAt(12, 14, parse("1262C2-020202"), 1f));
        // The tolerance allows only 1 on blue, but blue is off by 2.
        assertFalse(ScreenService.isColorAt(12, 14, parse("1262C2-020201"), 1f));
        assertEquals("1060C0", ScreenService.getColorHex(12, 14));
        // x = -1 is off screen and reads as black.
        assertEquals("000000", ScreenService.getColorHex(-1, 14));
        // BGR: colour and tolerance are both read blue first
        ColorOrder.setOrder(1);
        assertEquals("C06010", ScreenService.getColorHex(12, 14));
        // The first pair of the tolerance now covers blue, which is the channel off by 2.
        assertTrue(ScreenService.isColorAt(12, 14, parse("C26010-020000"), 1f));
        assertFalse(ScreenService.isColorAt(12, 14, parse("C26010-000002"), 1f));
        assertTrue(ScreenService.matchesAnyColor(12, 14, "FFFFFF|C06010", 1f));
        ColorOrder.setOrder(0);
        // In RGB order the pixel is 1060C0, so neither listed colour matches.
        assertFalse(ScreenService.matchesAnyColor(12, 14, "FFFFFF|C06010", 1f));
        // every point must match; malformed points are skipped
        assertTrue(ScreenService.matchesMultiColor("12|14|1060C0,5|2|FF0000,bad", 1f));
        // (5,2) is red, not green, so one failing point fails the whole pattern.
        assertFalse(ScreenService.matchesMultiColor("12|14|1060C0,5|2|00FF00", 1f));
        // inclusive bounds; a pixel matching two colours counts once
        assertEquals(4, ScreenService.countColor(20, 2, 20, 5, "FFFFFF", 1f));
        // The region holds the L's 6 whites plus the 2 strays. FEFEFE also matches them at 0.99,
        // but each pixel is counted once, giving 8.
        assertEquals(8, ScreenService.countColor(18, 0, 27, 8, "FFFFFF|FEFEFE", 0.99f));
    }

    @Test
    public void multiColourOffsetsAndScanDirections() {
        String green = "1|0|00FF00";
        // first match: row by row from the top-left, or column by column from the bottom-right
        assertEquals(A, ScreenService.findMultiColor(0, 0, 9, 9, "FF0000", green, 0, 1f));
        assertEquals(C, ScreenService.findMultiColor(0, 0, 9, 9, "FF0000", green, 1, 1f));
        // Direction 2 finds nothing on this capture.
        assertNull(ScreenService.findMultiColor(0, 0, 9, 9, "FF0000", green, 2, 1f));
        // all matches: column by column from the top-left, or from the bottom-right
        assertArrayEquals(new Point[]{B, A, C}, ScreenService.findAllMultiColor(0, 0, 9, 9, "FF0000", green, 0, 1f));
        assertArrayEquals(new Point[]{C, A, B}, ScreenService.findAllMultiColor(0, 0, 9, 9, "FF0000", green, 1, 1f));
        // Direction 2 returns an empty array here, not null.
        assertEquals(0, ScreenService.findAllMultiColor(0, 0, 9, 9, "FF0000", green, 2, 1f).length);
        // malformed offsets are skipped; with none left the main colour alone decides
        assertEquals(A, ScreenService.findMultiColor(0, 0, 9, 9, "FF0000", green + ",bad", 0, 1f));
        // With no offsets, the lone red at (4,4) also matches. It falls between B and A by column.
        // The red at (0,12) lies outside y 0..9.
        assertArrayEquals(new Point[]{B, new Point(4, 4), A, C}, ScreenService.findAllMultiColor(0, 0, 9, 9, "FF0000", "", 0, 1f));
        // an offset left of the screen rejects the candidate, though black would match there
        assertNull(ScreenService.findMultiColor(0, 10, 3, 14, "FF0000", "-1|0|000000", 0, 1f));
        // Offset +1 lands on the black pixel at (1,12), so the candidate is kept.
        assertEquals(new Point(0, 12), ScreenService.findMultiColor(0, 10, 3, 14, "FF0000", "1|0|000000", 0, 1f));
    }

    @Test
    public void templateScoringAndIds() {
        // the glyph as drawn, not turned; a region whose colour count is off skips the template
        assertEquals("L", ScreenService.findTemplate(18, 0, 25, 8, "FFFFFF", 0.9f, T + ";" + L_TURNED + ";" + L));
        assertEquals("", ScreenService.findTemplate(18, 0, 25, 8, "FFFFFF", 0.9f, L_TURNED));
        // The wider region adds the 2 stray whites, so the count check skips L at 0.9.
        assertEquals("", ScreenService.findTemplate(18, 0, 27, 8, "FFFFFF", 0.9f, L));
        // At 0.6 the extra count is tolerated and L is found.
        assertEquals("L", ScreenService.findTemplate(18, 0, 27, 8, "FFFFFF", 0.6f, L));
        assertTrue(ScreenService.isTemplateMatch(18, 0, 25, 8, "L", "FFFFFF", 0.9f, T + ";" + L));
        // isTemplateMatch checks that the best template's name equals the one asked for.
        assertFalse(ScreenService.isTemplateMatch(18, 0, 25, 8, "T", "FFFFFF", 0.9f, T + ";" + L));
        // loaded sets are scored without the colour count
        ScreenService.loadTemplates(7, T + ";" + L_TURNED + ";" + L);
        // The wider region that failed above now succeeds, because loaded sets skip the count
        // check.
        assertEquals("L", ScreenService.findTemplateById(18, 0, 27, 8, "FFFFFF", 0.9f, 7));
        assertTrue(ScreenService.isTemplateMatchById(18, 0, 27, 8, "L", "FFFFFF", 0.9f, 7));
        // drawn pixel for pixel, it is found at similarity 1.0 too
        assertEquals("L", ScreenService.findTemplateById(18, 0, 27, 8, "FFFFFF", 1f, 7));
        assertTrue(ScreenService.isTemplateMatchById(18, 0, 27, 8, "L", "FFFFFF", 1f, 7));
        assertFalse(ScreenService.isTemplateMatchById(18, 0, 27, 8, "Lt", "FFFFFF", 0.9f, 7));
        // Id 8 was never loaded, so nothing is found.
        assertEquals("", ScreenService.findTemplateById(18, 0, 27, 8, "FFFFFF", 0.9f, 8));
        assertFalse(ScreenService.isTemplateMatchById(18, 0, 27, 8, "L", "FFFFFF", 0.9f, 8));
        // Loading id 7 again replaces its set; with only T left, L is no longer found.
        ScreenService.loadTemplates(7, T);
        assertEquals("", ScreenService.findTemplateById(18, 0, 27, 8, "FFFFFF", 0.9f, 7));
    }

    @Test
    public void imageToleranceAndOrder() {
        Bitmap bluer = patch.copy(Bitmap.Config.ARGB_8888, true);
        for (int i = 0; i < 9; i++) {
            // +4 on the ARGB int raises only the low byte (blue). The patch's blue stays at most
            // 0x60, so it never carries into green.
            bluer.setPixel(i % 3, i / 3, patch.getPixel(i % 3, i / 3) + 4);
        }
        Bitmap absent = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        absent.eraseColor(0xFF123456);
        // findImages returns where the first bitmap that appears is found. The 0x123456 square is
        // nowhere on the capture.
        assertEquals(new Point(30, 20), ScreenService.findImages(25, 15, 39, 29, new Bitmap[]{absent, patch}, "000000", 1f));
        assertNull(ScreenService.findImages(25, 15, 39, 29, new Bitmap[]{absent}, "000000", 1f));
        // every pixel is compared, one in an even column and an odd row too
        Bitmap mixed = patch.copy(Bitmap.Config.ARGB_8888, true);
        mixed.setPixel(0, 1, 0xFFFFFFFF);
        assertNull(ScreenService.findImages(25, 15, 39, 29, new Bitmap[]{mixed}, "000000", 1f));
        assertNull(ScreenService.findImage(25, 15, 39, 29, mixed, "000000", 1f));
        // In RGB order, the tolerance's first pair covers red, but blue is the channel off by 4.
        assertNull(ScreenService.findImage(25, 15, 39, 29, bluer, "040000", 1f));
        assertEquals(new Point(30, 20), ScreenService.findImage(25, 15, 39, 29, bluer, "000004", 1f));
        ColorOrder.setOrder(1);
        // In BGR the pairs swap, so 000004 now covers red and the search fails.
        assertNull(ScreenService.findImage(25, 15, 39, 29, bluer, "000004", 1f));
        assertEquals(new Point(30, 20), ScreenService.findImage(25, 15, 39, 29, bluer, "040000", 1f));
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-mdpi")
    public void screenMetricsScaleDesignCoordinates() {
        // Cleared so initIfNeeded reads this test's 640×360 mdpi display rather than values cached
        // by an earlier test.
        ReflectionHelpers.setStaticField(ScreenMetrics.class, "initialized", false);
        try {
            // Before initialisation, the value comes back as given.
            assertEquals(1280, ScreenMetrics.scaleX(1280, 1280));
            ScreenMetrics.initIfNeeded(RuntimeEnvironment.getApplication());
            assertEquals(640, ScreenMetrics.getScreenWidth());
            assertEquals(360, ScreenMetrics.getScreenHeight());
            ScreenMetrics design = new ScreenMetrics(1280, 720);
            // A 1280×720 design on a 640×360 screen halves each axis: 640 → 320 and 360 → 180. The
            // rescale calls undo it.
            assertEquals(new Point(320, 180), new Point(design.scaleX(640), design.scaleY(360)));
            assertEquals(new Point(640, 360), new Point(design.rescaleX(320), design.rescaleY(180)));
            // With 0 as the second argument, the value is returned as given.
            assertEquals(77, ScreenMetrics.scaleX(77, 0));
            // portrait: the shorter side is the width
            ScreenMetrics.setOri(Configuration.ORIENTATION_PORTRAIT);
            assertEquals(new Point(360, 640), new Point(ScreenMetrics.getScreenWidth(), ScreenMetrics.getScreenHeight()));
        } finally {
            // Cleared again so later tests re-initialise with their own configuration.
            ReflectionHelpers.setStaticField(ScreenMetrics.class, "initialized", false);
        }
    }
}
