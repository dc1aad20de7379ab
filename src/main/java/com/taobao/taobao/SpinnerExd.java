package com.taobao.taobao;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import com.mirelin.sdk.preference.SettingPreference;
import com.netmarble.bnsmas.R;
import com.mirelin.sdk.view.BotControl;

import org.apache.commons.lang3.StringUtils;

public class SpinnerExd extends AppCompatSpinner implements BotControl {
    private String key = "";
    private int defaultIndex = 0;
    private boolean storeText = false;
    private boolean adapterInitialized = false;
    private String[] items = null;
    private String itemsText;

    public SpinnerExd(Context context) {
        super(context);
    }

    public SpinnerExd(Context context, int themeId) {
        super(context, themeId);
    }

    public SpinnerExd(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpinnerExd);
        key = a.getString(R.styleable.SpinnerExd_key);
        defaultIndex = a.getInt(R.styleable.SpinnerExd_defaultValue, 0);
        itemsText = a.getString(R.styleable.SpinnerExd_items);
        storeText = a.getBoolean(R.styleable.SpinnerExd_storeText, false);
        if (StringUtils.isNotEmpty(itemsText)) {
            items = StringUtils.split(itemsText, ",");
            setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        }
        a.recycle();
    }

    public String getSelectText() {
        int index = this.getSelectedItemPosition();
        if (items != null && index >= 0 && items.length > index) {
            return items[index];
        } else {
            return null;
        }
    }

    public void setList(String itemsText) {
        if (StringUtils.isNotEmpty(itemsText)) {
            this.itemsText = itemsText;
            items = StringUtils.split(itemsText, ",");
            setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        } else {
            setAdapter(null);
        }
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(adapter);
        // restore the saved selection only for the first adapter
        if (!adapterInitialized) {
            int index = SettingPreference.getInt(this.key + (storeText ? "_index" : ""), defaultIndex);
            setSelection(index);
            adapterInitialized = true;
        }
    }

    @Override
    public String getUniqueKey() {
        return this.key;
    }

    @Override
    public void save() {
        int index = this.getSelectedItemPosition();
        if (storeText) {
            SettingPreference.putInt(this.key + "_index", index);
            if (items != null && index >= 0 && items.length > index) {
                SettingPreference.putString(this.key, items[index]);
            }
        } else {
            SettingPreference.putInt(this.key, index);
        }
    }
}
