package com.fz.lib.childbase.widget.kpswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The panel (emoji or more-actions) that takes the soft keyboard's place below an input: it is
 * shown when the keyboard goes away for it and hidden when the keyboard comes back.
 */
public class KPSwitchPanelLinearLayout extends LinearLayout {
    public KPSwitchPanelLinearLayout(Context context) {
        super(context);
    }

    public KPSwitchPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KPSwitchPanelLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
