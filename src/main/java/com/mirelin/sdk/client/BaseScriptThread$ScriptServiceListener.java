package com.mirelin.sdk.client;

/**
 * How a script thread tells the floating window what it does. Called on the script's thread.
 */
public interface BaseScriptThread$ScriptServiceListener {
    void onScriptStart();

    void onScriptEnd();

    void onScriptMessage(String text, int x, int y);

    void onScriptMsgBox(String text);
}
