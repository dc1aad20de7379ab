/*
 * Text field that loads and stores its text in SettingPreference under the key from its layout
 * attributes. The floating window calls save on every such control when settings are saved.
 */
package com.mirelin.sdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.mirelin.sdk.R;
import com.mirelin.sdk.preference.SettingPreference;

public class EditTextEx extends EditText implements BotControl {
    private String key = "";

    public EditTextEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BotControl);
        key = a.getString(R.styleable.BotControl_key);
        String defaultValue = a.getString(R.styleable.BotControl_defaultValue);
        a.recycle();
        // Stored text wins over the layout default, and a missing default becomes an empty string.
        setText(SettingPreference.getString(key, defaultValue == null ? "" : defaultValue));
    }

    @Override
    public String getUniqueKey() {
        return key;
    }

    @Override
    public void save() {
        // Saves whatever text is shown, including an empty field.
        SettingPreference.putString(key, getText().toString());
    }
}
