/*
 * Reads a raw resource fully as UTF-8 text, 4 KB at a time. Any failure, such as an unknown id,
 * gives an empty string.
 */
package com.solrolix.library.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class FileUtils {
    public static String readTextFromRaw(Context context, int id) {
        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decodes only after all bytes are read, so a multi-byte character split across two
            // reads stays intact.
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
