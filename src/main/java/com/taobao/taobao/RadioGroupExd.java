package com.taobao.taobao;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mirelin.sdk.preference.SettingPreference;
import com.netmarble.bnsmas.R;
import com.mirelin.sdk.view.BotControl;

import org.apache.commons.lang3.StringUtils;

public class RadioGroupExd extends RadioGroup implements BotControl {
    private String key = "";
    private int defaultIndex = 0;
    private boolean storeText = false;
    private String[] items = null;
    private String itemsText;

    public RadioGroupExd(Context context) {
        super(context);
    }

    public RadioGroupExd(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadioGroupExd);
        key = a.getString(R.styleable.RadioGroupExd_key);
        defaultIndex = a.getInt(R.styleable.RadioGroupExd_defaultValue, 0);
        itemsText = a.getString(R.styleable.RadioGroupExd_items);
        storeText = a.getBoolean(R.styleable.RadioGroupExd_storeText, false);
        if (StringUtils.isNotEmpty(itemsText)) {
            // one radio button per comma-separated entry
            items = StringUtils.split(itemsText, ",");
            for (String item : items) {
                RadioButton button = new RadioButton(context);
                button.setText(item);
                addView(button);
            }
        }
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int index = SettingPreference.getInt(key, defaultIndex);
        View childAt = getChildAt(index);
        if (childAt instanceof RadioButton) {
            ((RadioButton) childAt).setChecked(true);
        }
    }

    @Override
    public String getUniqueKey() {
        return key;
    }

    @Override
    public void save() {
        View view = findViewById(getCheckedRadioButtonId());
        int index = indexOfChild(view);
        SettingPreference.putInt(key, index);
    }
}
