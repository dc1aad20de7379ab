package com.solrolix.library.utils;

public class Utils {
    /**
     * Unix time in seconds
     */
    public static int getTime() {
        return (int) (System.currentTimeMillis() / 1000L);
    }
}
