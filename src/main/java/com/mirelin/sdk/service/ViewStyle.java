package com.mirelin.sdk.service;

/**
 * Where the floating window sits on the screen
 */
public enum ViewStyle {
    TOP_RIGHT,
    BOTTOM
}
