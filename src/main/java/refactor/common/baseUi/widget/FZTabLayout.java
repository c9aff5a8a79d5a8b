/*
 * LinearLayout that always lays out its children in a horizontal row, used as a tab bar.
 */
package refactor.common.baseUi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 横向排列的切换栏
 */

public class FZTabLayout extends LinearLayout {
    public FZTabLayout(Context context) {
        // The shorter constructors chain to the three-argument one, so orientation is set on every
        // creation path.
        this(context, null);
    }

    public FZTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FZTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Called after super, so it overrides any orientation given in XML attributes.
        setOrientation(HORIZONTAL);
    }
}
