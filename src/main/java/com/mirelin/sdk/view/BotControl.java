package com.mirelin.sdk.view;

/**
 * A settings control: saved under its key in SettingPreference
 */
public interface BotControl {
    String getUniqueKey();

    void save();
}
