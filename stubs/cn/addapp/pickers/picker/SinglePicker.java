// Stand-in for the addapp pickers' cn.addapp.pickers.picker.SinglePicker (not served by any registry): only the members
// Duta calls. One wheel over the items' strings; submit hands the selected index and item to the OnItemPickListener.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;

public class SinglePicker<T> extends WheelPicker {
    private final List<T> items = new ArrayList<>();
    private final List<String> itemStrings = new ArrayList<>();
    private int selectedItemIndex = 0;
    private float weightWidth = 0f;
    private OnItemPickListener<T> onItemPickListener;
    private NumberPicker wheel;

    public SinglePicker(Activity activity, T[] items) {
        this(activity, Arrays.asList(items));
    }

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        if (items != null) {
            for (T item : items) {
                this.items.add(item);
                itemStrings.add(String.valueOf(item));
            }
        }
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            selectedItemIndex = index;
        }
    }

    /** Selects the item whose text equals item's text. */
    public void setSelectedItem(T item) {
        setSelectedIndex(itemStrings.indexOf(String.valueOf(item)));
    }

    /** Share of the width the wheel takes when weights are on (0..1). */
    public void setWeightWidth(float weightWidth) {
        this.weightWidth = Math.max(0f, Math.min(1f, weightWidth));
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    public int getSelectedIndex() {
        return wheel != null ? wheel.getValue() : selectedItemIndex;
    }

    public T getSelectedItem() {
        return items.get(getSelectedIndex());
    }

    @Override
    protected View makeCenterView() {
        if (items.isEmpty()) {
            throw new IllegalArgumentException("please initial items at first, can't be empty");
        }
        LinearLayout row = makeWheelRow();
        if (weightEnable && weightWidth > 0f) {
            row.setWeightSum(1f / weightWidth);
        }
        wheel = makeWheel(row, itemStrings, selectedItemIndex);
        return row;
    }

    @Override
    protected void onSubmit() {
        selectedItemIndex = getSelectedIndex();
        if (onItemPickListener != null) {
            onItemPickListener.onItemPicked(selectedItemIndex, items.get(selectedItemIndex));
        }
    }
}
