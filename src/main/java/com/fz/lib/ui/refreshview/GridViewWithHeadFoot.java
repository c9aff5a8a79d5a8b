package com.fz.lib.ui.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid that a refresh grid view scrolls.
 */
public class GridViewWithHeadFoot extends GridView {

    public GridViewWithHeadFoot(Context context) {
        super(context);
    }

    public GridViewWithHeadFoot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeadFoot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
