/*
 * RelativeLayout that forces its height to equal its width: it takes its size from the parent's
 * constraints, then measures itself and its children again with an exact square spec built from
 * that width.
 */
package refactor.common.baseUi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 长度=宽度的正方形控件
 */

public class FZSquareLayout extends RelativeLayout{

    public FZSquareLayout(Context context) {
        super(context);
    }

    public FZSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZSquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a default of 0, getDefaultSize returns the spec size for AT_MOST and EXACTLY, and 0
        // for UNSPECIFIED.
        int width = getDefaultSize(0,widthMeasureSpec);
        int height = getDefaultSize(0,heightMeasureSpec);

        setMeasuredDimension(width, height);

        //内部方法所使用的长度
        int squareWidth = getMeasuredWidth();
        int squareHeight = getMeasuredHeight();

        int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                squareWidth, MeasureSpec.EXACTLY);
        // Reusing the width spec for height means a slot 300 pixels wide yields a 300 by 300
        // layout, whatever height the parent offered.
        int newHeightMeasureSpec = newWidthMeasureSpec;

        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec);
    }
}
