package com.mirelin.sdk.config;

/**
 * How the script writes colours: 0 RGB, 1 BGR; and how many mask cells template search skips
 */
public class ColorOrder {
    private static int order = 0;
    private static int sampleStep = 0;

    public static int getOrder() {
        return order;
    }

    public static void setOrder(int colorOrder) {
        order = colorOrder;
    }

    public static int getSampleStep() {
        return sampleStep;
    }
}
