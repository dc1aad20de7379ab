/*
 * Radio button that keeps its own checked state as a boolean in SettingPreference, under the key
 * from its layout attributes. Each button in a group is saved separately under its own key.
 */
package com.mirelin.sdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.mirelin.sdk.R;
import com.mirelin.sdk.preference.SettingPreference;

public class OptionBoxEx extends RadioButton implements BotControl {
    private String key = "";

    public OptionBoxEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BotControl);
        key = a.getString(R.styleable.BotControl_key);
        // Only "true", in any case, checks the button by default; a missing attribute reads as
        // false.
        boolean defaultValue = Boolean.parseBoolean(a.getString(R.styleable.BotControl_defaultValue));
        a.recycle();
        // A stored value wins over the layout default.
        setChecked(SettingPreference.getBoolean(key, defaultValue));
    }

    @Override
    public String getUniqueKey() {
        return key;
    }

    @Override
    public void save() {
        SettingPreference.putBoolean(key, isChecked());
    }
}
