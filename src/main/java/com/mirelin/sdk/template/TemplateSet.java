package com.mirelin.sdk.template;

import java.util.ArrayList;
import java.util.List;

/**
 * Templates as text: entries separated by ';', each "name$width$height$mask" where mask is
 * width*height characters '0'/'1', row by row as the glyph shows on screen. Malformed entries are
 * skipped.
 */
public class TemplateSet {
    private final List<TemplateEntry> entries = new ArrayList<>();

    public static TemplateSet parse(String text) {
        TemplateSet set = new TemplateSet();
        if (text == null) {
            return set;
        }
        for (String item : text.split(";")) {
            String[] parts = item.trim().split("\\$");
            if (parts.length != 4) {
                continue;
            }
            try {
                int width = Integer.parseInt(parts[1]);
                int height = Integer.parseInt(parts[2]);
                if (width <= 0 || height <= 0 || parts[3].length() != width * height) {
                    continue;
                }
                // ScreenService lays mask line i on screen column i: store the glyph column by column
                byte[] mask = new byte[width * height];
                for (int i = 0; i < mask.length; i++) {
                    mask[(i % width) * height + i / width] = (byte) (parts[3].charAt(i) == '1' ? 1 : 0);
                }
                set.entries.add(new TemplateEntry(parts[0], height, width, mask));
            } catch (NumberFormatException e) {
                // skipped
            }
        }
        return set;
    }

    public List<TemplateEntry> getEntries() {
        return entries;
    }
}
