/*
 * Paints a translucent black overlay across the whole layout with a hole cut out of it, which is a
 * circle in the flow shown. Each draw method builds one Path holding the hole shape plus a trace
 * around the view's border in the opposite direction. The default winding fill then leaves the
 * hole empty and shades everything else. pullOutCircle stores the hole's centre and radius,
 * switches mode and invalidates, and onDraw reads the current size and picks the shape by mode.
 */
package com.fz.childmodule.justalk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PullOutLayout extends RelativeLayout {

    private Context context;
    /**
     * Shared by every draw method: a black fill at alpha 150 of 255, so content under the overlay
     * stays partly visible.
     */
    private Paint paint;
    /**
     * Chooses the shape in onDraw: 0, 1 and any unknown value draw the circle, 2 the rectangle and
     * 3 the rounded rectangle.
     */
    private int mode = 0;
    //连接弹出 圆形半径等参数相关
    private int circleX;
    private int circleY;
    private int radius;
    //布局(自定义控件)本身的宽高
    private int viewWidth;
    private int viewHeight;
    private Path path;
    private float rectLeft;
    private float rectTop;
    private float rectRight;
    private float rectBottom;

    public PullOutLayout(Context context) {
        super(context);
        init(context);
    }

    public PullOutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true); // 设置是否抗锯齿
        paint.setColor(Color.BLACK);
        paint.setAlpha(150);
        paint.setStyle(Paint.Style.FILL);// 画笔填充
        paint.setStrokeWidth(1f);
        path = new Path();
        // A ViewGroup skips onDraw by default, so without this the overlay would never be painted.
        setWillNotDraw(false);
    }

    public void pullOutCircle(int x, int y, int radius) {
        this.radius = radius;
        circleX = x;
        circleY = y;
        mode = 1;
        invalidate();
    }

    private void drawRect(Canvas canvas) {
        // 利用path合并轨迹实现
        path.addRect(new RectF(rectLeft, rectTop, rectRight, rectBottom), Path.Direction.CCW);
        path.lineTo(rectLeft, 0);
        path.lineTo(viewWidth, 0);
        path.lineTo(viewWidth, viewHeight);
        path.lineTo(0, viewHeight);
        path.lineTo(0, 0);
        path.lineTo(rectLeft, 0);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawRoundRect(Canvas canvas) {
        // 利用path合并轨迹实现
        path.addRoundRect(new RectF(rectLeft, rectTop, rectRight, rectBottom), radius, radius, Path.Direction.CCW);
        path.lineTo(rectRight - radius, 0);
        path.lineTo(viewWidth, 0);
        path.lineTo(viewWidth, viewHeight);
        path.lineTo(0, viewHeight);
        path.lineTo(0, 0);
        path.lineTo(rectRight - radius, 0);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawCircle(Canvas canvas) {
        //利用path合并轨迹实现，使用圆心坐标和radius
        path.reset();
        path.addCircle(circleX, circleY, radius, Path.Direction.CCW);
        // The border trace starts on the right edge, level with the centre, and runs down, left,
        // up and right, which is clockwise on screen against the counter-clockwise circle. With
        // radius 0, before pullOutCircle is called, the hole vanishes and the whole view is
        // shaded.
        path.lineTo(viewWidth, circleY);
        path.lineTo(viewWidth, viewHeight);
        path.lineTo(0, viewHeight);
        path.lineTo(0, 0);
        path.lineTo(viewWidth, 0);
        path.lineTo(viewWidth, circleY);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Size is read on every draw so the border trace follows the layout's current bounds.
        viewWidth = getWidth();
        viewHeight = getHeight();
        switch (mode) {
            case 0:
                //初始化时，绘制一个全黑的View
                drawCircle(canvas);
                break;
            case 1:
            default:
                //传递相关前景参数后，自定义控件进行对应的处理
                drawCircle(canvas);
                break;
            case 2:
                drawRect(canvas);
                break;
            case 3:
                drawRoundRect(canvas);
                break;
        }
    }
}
