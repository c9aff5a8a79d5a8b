package com.fz.lib.childbase.roudView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rounded image view under the package name some screens use.
 */
public class RoundImageView extends com.fz.lib.childbase.widget.roudview.RoundImageView {
    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
