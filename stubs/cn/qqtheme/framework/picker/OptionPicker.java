// Stand-in for AndroidPicker's cn.qqtheme.framework.picker.OptionPicker: a dialog with a wheel of the
// given items; OK reports the chosen index and item.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.NumberPicker;

public class OptionPicker {
    protected final Activity activity;
    private final String[] items;
    private int selectedIndex;
    private OnOptionPickListener onOptionPickListener;
    private int textSize;

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    public OptionPicker(Activity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        onOptionPickListener = listener;
    }

    /**
     * Text size of the wheel's items, in sp.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void show() {
        if (items == null || items.length == 0) {
            return;
        }
        final NumberPicker wheel = new NumberPicker(activity);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.length - 1);
        wheel.setDisplayedValues(items);
        wheel.setWrapSelectorWheel(false);
        if (textSize > 0) {
            wheel.setTextSize(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP,
                    textSize, activity.getResources().getDisplayMetrics()));
        }
        wheel.setValue(Math.max(0, Math.min(selectedIndex, items.length - 1)));
        new AlertDialog.Builder(activity)
                .setView(wheel)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    selectedIndex = wheel.getValue();
                    if (onOptionPickListener != null) {
                        onOptionPickListener.onOptionPicked(selectedIndex, items[selectedIndex]);
                    }
                })
                .show();
    }
}
