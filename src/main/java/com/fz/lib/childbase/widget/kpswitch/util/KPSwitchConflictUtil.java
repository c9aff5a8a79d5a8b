package com.fz.lib.childbase.widget.kpswitch.util;

import android.view.View;

/**
 * Lets a button switch between the soft keyboard and a panel in its place: a tap opens the panel
 * (hiding the keyboard) or, when the panel is open, closes it and brings the keyboard back.
 */
public class KPSwitchConflictUtil {

    public interface SwitchClickListener {
        /**
         * @param switchToPanel true when the tap opened the panel
         */
        void onSwitchClick(boolean switchToPanel);
    }

    public static void attach(final View panel, final View switchButton, final View focusView,
                              final SwitchClickListener listener) {
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean switchToPanel = panel.getVisibility() != View.VISIBLE;
                if (switchToPanel) {
                    KeyboardUtil.hideKeyboard(focusView);
                    panel.setVisibility(View.VISIBLE);
                } else {
                    panel.setVisibility(View.GONE);
                    KeyboardUtil.showKeyboard(focusView);
                }
                if (listener != null) {
                    listener.onSwitchClick(switchToPanel);
                }
            }
        });
    }
}
