/*
 * Clips a RelativeLayout's children to a rounded rectangle with one corner radius read from the
 * ZYRoudCornerView attributes. The radius is set only at construction. Each dispatchDraw builds a
 * new path from the measured size and clips to it before the children are drawn.
 */
package refactor.common.baseUi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.prilavex.child.peiyin.R;

/**
 * 圆角布局
 */

public class FZRoudCornerRelativeLayout extends RelativeLayout {

    private float cornerRadius;
    private float cornerRadiusTopLeft, cornerRadiusTopRight, cornerRadiusBottomLeft, cornerRadiusBottomRight;

    public FZRoudCornerRelativeLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public FZRoudCornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FZRoudCornerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            try {
                TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ZYRoudCornerView);
                // If the attribute is missing, the radius becomes -1. When the layout is built
                // from code with no attributes, the radius stays at its field default of 0, which
                // gives square corners.
                cornerRadius = typedArray.getDimension(0, -1);
                cornerRadiusTopLeft = typedArray.getDimension(1, 0);
                cornerRadiusTopRight = typedArray.getDimension(2, 0);
                cornerRadiusBottomLeft = typedArray.getDimension(3, 0);
                cornerRadiusBottomRight = typedArray.getDimension(4, 0);
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Path path = new Path();
        path.addRoundRect(new RectF(0,0,getMeasuredWidth(),getMeasuredHeight()), cornerRadius, cornerRadius, Path.Direction.CW);
        // REPLACE discards any clip the parent had set, so only this rounded rectangle limits the
        // children. The clip must come before super.dispatchDraw to affect them.
        canvas.clipPath(path, Region.Op.REPLACE);
        super.dispatchDraw(canvas);
    }
}
