package com.mirelin.sdk.template;

/**
 * One named glyph as ScreenService reads it: height mask lines of width cells, 1 where the glyph
 * has ink. ScreenService lays line i on screen column x + i and its cell j on row y + j, so line i
 * is the glyph's column i, top to bottom: height is the glyph's width on screen, width its height.
 */
public class TemplateEntry {
    private final String name;
    private final int width;
    private final int height;
    private final byte[] mask;
    private final int pixelCount;

    public TemplateEntry(String name, int width, int height, byte[] mask) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.mask = mask;
        int count = 0;
        for (byte b : mask) {
            if (b == 1) {
                count++;
            }
        }
        this.pixelCount = count;
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public byte[] getMask() {
        return mask;
    }

    public int getPixelCount() {
        return pixelCount;
    }
}
