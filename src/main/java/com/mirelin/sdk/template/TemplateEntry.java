package com.mirelin.sdk.template;

/**
 * One named glyph: a width x height mask, row by row, 1 where the glyph has ink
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
