package com.solrolix.library.utils;

import java.security.MessageDigest;

public class MD5Helper {
    /**
     * The middle 16 of the 32 hex digits of the MD5 of text (UTF-8)
     */
    public static String encrypt16(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.substring(8, 24);
        } catch (Exception e) {
            return "";
        }
    }
}
