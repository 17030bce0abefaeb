/*
 * Shows each item's String.valueOf on the platform's NumberPicker and tells the listener of every
 * scroll and set position, while the library's own WheelView draws itself as a generic View.
 */
package com.zyyoona7.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Stand-in for the wheel picker com.zyyoona7.wheel, which no registry here serves: the platform's
 * NumberPicker wheel showing the given items, reporting each pick and each set selection.
 */
public class WheelView extends NumberPicker {
    public List<?> data;
    public OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelView wheelView, Object data, int position);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> notifySelected());
    }

    public void setData(List<?> data) {
        this.data = data;
        String[] values = new String[data.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(data.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setWrapSelectorWheel(false);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedItemPosition(int position) {
        setValue(position);
        notifySelected();
    }

    public void notifySelected() {
        if (listener != null) {
            listener.onItemSelected(this, data.get(getValue()), getValue());
        }
    }
}
