/*
 * Paints a translucent black layer over the whole view with one unpainted hole: a circle, a
 * rectangle or a rounded rectangle. setCircleShape and setRectShape store the geometry, pick the
 * mode and invalidate, and onDraw then rebuilds a shared Path from scratch. The hole comes from
 * tracing the shape counter-clockwise and the view border clockwise in the same path. Under the
 * path's default non-zero fill rule the two windings cancel inside the shape, so that area stays
 * unpainted.
 */
package com.prilavex.child.peiyin.activity.view;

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
	private Paint paint;
	private int circleY;
	private int circleX;
	private int viewWidth;
	private int viewHeight;
	private float rectBottom;
	private float rectRight;
	private float rectTop;
	private float rectLeft;
	/**
	 * Also used as both corner radii in the rounded-rectangle mode.
	 */
	private int circleRadius;
	private Path path;
	/**
	 * 1 draws the circle, 2 the rectangle and 3 the rounded rectangle; any other value, including
	 * this initial 0, falls through to the circle branch.
	 */
	private int mode = 0;
	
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
		paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);
		// Alpha 150 of 255 lets the content underneath show through the dim layer.
		paint.setAlpha(150);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(1);
		path = new Path();
		// A ViewGroup skips onDraw by default; without this call the overlay would never be
		// painted.
		setWillNotDraw(false);
	}

	public void setRectShape(float rectLeft,float rectTop,float rectRight,float rectBottom){
		this.rectLeft = rectLeft;
		this.rectTop=rectTop;
		this.rectRight = rectRight;
		this.rectBottom = rectBottom;
		mode=2;
		invalidate();
	}

	public void setCircleShape(int circleX,int circleY,int circleRadius) {
		this.circleRadius = circleRadius;
		this.circleX =circleX;
		this.circleY =circleY;
		mode = 1;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Size is read on every draw, so the border follows the current bounds.
		viewWidth = this.getWidth();
		viewHeight = this.getHeight();
		// The Path is reused across frames, so it must be cleared here or earlier shapes would
		// pile up.
		path.reset();
		switch (mode) {
		case 2:
			drawRectClip(canvas);
			break;
		case 3:
			drawRoundRectClip(canvas);
			break;
		case 1:
		default:
			drawCircleClip(canvas);
			break;
		}
	}

	private void drawCircleClip(Canvas canvas){
		Path clipPath = path;
		clipPath.addCircle(circleX, circleY,circleRadius,Path.Direction.CCW );
		// Joins from the circle to the right edge, then walks the border down, along the bottom,
		// up the left side, across the top and back.
		clipPath.lineTo(viewWidth, circleY);
		clipPath.lineTo(viewWidth, viewHeight);
		clipPath.lineTo(0, viewHeight);
		clipPath.lineTo(0, 0);
		clipPath.lineTo(viewWidth, 0);
		clipPath.lineTo(viewWidth, circleY);
		clipPath.close();
		canvas.drawPath(clipPath,paint);
	}

	private void drawRectClip(Canvas canvas){
		Path clipPath = path;
		clipPath.addRect(new RectF(rectLeft, rectTop, rectRight, rectBottom),Path.Direction.CCW );
		clipPath.lineTo(rectLeft, 0);
		clipPath.lineTo(viewWidth, 0);
		clipPath.lineTo(viewWidth, viewHeight);
		clipPath.lineTo(0, viewHeight);
		clipPath.lineTo(0, 0);
		clipPath.lineTo(rectLeft, 0);
		clipPath.close();
		canvas.drawPath(clipPath,paint);
	}

	private void drawRoundRectClip(Canvas canvas){
		Path clipPath = path;
		clipPath.addRoundRect(new RectF(rectLeft, rectTop, rectRight, rectBottom), circleRadius, circleRadius, Path.Direction.CCW );
		clipPath.lineTo(rectRight-circleRadius, 0);
		clipPath.lineTo(viewWidth, 0);
		clipPath.lineTo(viewWidth, viewHeight);
		clipPath.lineTo(0, viewHeight);
		clipPath.lineTo(0, 0);
		clipPath.lineTo(rectRight-circleRadius, 0);
		clipPath.close();
		canvas.drawPath(clipPath,paint);
	}
}
