package com.mirelin.sdk.service;

/**
 * The floating window's colours
 */
public enum ViewTheme {
    Default,
    Window,
    iOS
}
