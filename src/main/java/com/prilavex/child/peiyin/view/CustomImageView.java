/*
 * Shows a network-loaded image that the user can zoom, pan and fling. It does this by keeping its
 * own Matrix and drawing with the MATRIX scale type. setImageBitmap stores the bitmap and sets the
 * zoom limits. preScaleCenter and postTranslateCenter change the matrix, then call center to pull
 * the image back inside the view and update the edge flags. onActionUp brings the zoom back into
 * range after a gesture. One static background thread, started when the class loads, runs the
 * fling loop and posts each movement step to the view's UI thread as a PostFling.
 */
package com.prilavex.child.peiyin.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;

public class CustomImageView extends NetworkImageView {
	private Bitmap bitmap;
	private float minScale;
	private float maxScale;
	/**
	 * Running zoom factor relative to the fit-center display; resetMatrixAndBitmap sets it back to
	 * 1.
	 */
	private float scale = 1;
	private float preScale;
	private Context context;
	/**
	 * Edge flags set by center: true when that side of the image sits on or inside the view
	 * border. The fling loop reads them to stop an axis.
	 */
	private boolean reachLeft = true;
	private boolean reachRight = true;
	private boolean reachTop = true;
	private boolean reachBottom = true;
	private Matrix matrix;
	
	public Bitmap getBitmap() {
		return bitmap;
	}
	public CustomImageView(Context context) {
		super(context);
		this.context = context;
	}
	public CustomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		bitmap = bm;
		
		if(bitmap != null){
			// Example: a 2160 px wide bitmap on a 1080 px screen gives maxScale = 2160 * 2 / 1080
			// = 4. A bitmap no wider than the screen gets 2.
			if(bm.getWidth() <= context.getResources().getDisplayMetrics().widthPixels){
				maxScale = 2;
			}else {
				maxScale = (float)bm.getWidth() *2/ context.getResources().getDisplayMetrics().widthPixels;
			}
			minScale = 0.5f;
		}
		
	}
	
	/**
	 * 
	 * @param horizontal
	 *            true if needs horizontal center
	 * @param vertical
	 *            true if needs vertical center
	 */
	private void center(boolean horizontal, boolean vertical) {
		// Maps the bitmap bounds through the matrix to get the displayed rectangle. An axis
		// smaller than the view is centred; otherwise a gap at one side is closed. Example: height
		// 300 in a 1000 px view with top 50 gives deltaY = 350 - 50 = 300, so the top lands at
		// 350.
		if (getBitmap() == null) {
			return;
		}
		RectF rect = new RectF(0, 0, getBitmap().getWidth(), getBitmap()
				.getHeight());
		matrix.mapRect(rect);
		float height = rect.height();
		float width = rect.width();

		float deltaX = 0, deltaY = 0;

		if (vertical) {
			int screenHeight = getHeight();
			if (height < screenHeight) {
				reachTop = true;
				reachBottom = true;
				deltaY = (screenHeight - height) / 2 - rect.top;
			} else if (rect.top > 0) {
				deltaY = -rect.top;
				reachTop = true;
			} else if (rect.bottom < screenHeight) {
				deltaY = getHeight() - rect.bottom;
				reachBottom = true;
			} else {
				reachTop = false;
				reachBottom = false;
			}
		}

		if (horizontal) {
			int screenWidth = getWidth();
			if (width < screenWidth) {
				reachLeft = true;
				reachRight = true;
				deltaX = (screenWidth - width) / 2 - rect.left;
			} else if (rect.left > 0) {
				deltaX = -rect.left;
				reachLeft = true;
			} else if (rect.right < screenWidth) {
				deltaX = screenWidth - rect.right;
				reachRight = true;
			} else {
				reachLeft = false;
				reachRight = false;
			}
		}
		// Both corrections are applied in one translation after measuring, so a later call sees
		// the image already placed.
		matrix.postTranslate(deltaX, deltaY);
	}

	public void resetMatrixAndBitmap() {
		this.setScaleType(ScaleType.FIT_CENTER);
		scale = 1;
	}
	/**
	 * Multiplies the zoom counter by the factor, pivoting at x, y in view coordinates. A result
	 * outside minScale..maxScale is undone and the matrix is left unchanged. Example: scale 1.8,
	 * factor 1.2 and maxScale 2 give 2.16, which reverts to 1.8.
	 */
	public void preScaleCenter(float preScale,float x, float y) {
		// The matrix is taken from the view on the first gesture call and reused after that.
		if(matrix==null){
			matrix=getImageMatrix();
		}
		this.preScale=this.scale;
		this.scale*=preScale;
		if (this.scale>maxScale||this.scale<minScale){
			this.scale=this.preScale;
		}else {
		matrix.preScale(preScale, preScale, x, y);
		center(true, true);
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(matrix);
		invalidate();
		}
	}

	public void postTranslateCenter(float dx, float dy) {
		if (matrix == null) {
			matrix = getImageMatrix();
		}
		matrix.postTranslate(dx, dy);
		center(true, true);
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(matrix);
		invalidate();
	}

	
	public boolean reachLeftEdge() {
		return reachLeft;
	}
	public boolean reachRightEdge() {
		return reachRight;
	}
	
	/**
	 * Snaps the zoom after a gesture: above maxScale / 1.25 it goes to exactly that value, and
	 * below 1 it goes to 1. Example: with maxScale 2 the limit is 1.6, so scale 1.8 is posted as
	 * 1.6 / 1.8, about 0.889. center then re-fits the image, because postScale pivots at the
	 * origin.
	 */
	public void onActionUp() {
		if (matrix == null) {
			matrix = getImageMatrix();
		}
		if(matrix != null){
			if (scale > maxScale/1.25f) {
				matrix.postScale(maxScale / 1.25f/scale, maxScale / 1.25f/scale);
				center(true, true);
				setScaleType(ScaleType.MATRIX);
				setImageMatrix(matrix);
				invalidate();
				scale = maxScale / 1.25f;
			} else if (scale < 1) {
				matrix.postScale(1/scale, 1/scale);
				center(true, true);
				setScaleType(ScaleType.MATRIX);
				setImageMatrix(matrix);
				invalidate();
				scale = 1;
			}
		}
	};
	
	/**
	 * One runnable and thread are shared by every instance and started once, when the class loads.
	 */
	private static FlingRunnable runnable=new FlingRunnable();
	public static Thread thread=new Thread(runnable);
	static {
		thread.start();
	}
	/**
	 * Carries one fling step to the UI thread through View.post, where the matrix and view are
	 * changed.
	 */
	private class PostFling implements Runnable {
		private float dx;
		private float dy;
		public PostFling(float dx, float dy) {
			this.dx = dx;
			this.dy = dy;
		}
		@Override
		public void run() {
			postTranslateCenter(dx, dy);
		}
	}
	/**
	 * Only replaces the runnable's view and velocities; the running loop picks them up on its next
	 * pass.
	 */
	public static void startFling(CustomImageView v, float startX,
			float startY, float velocityX, float velocityY) {
		runnable.setFlingParams(v, startX, startY, velocityX, velocityY);
	}
   public static void stopFlingThread(){
	   runnable.runningFlag=false;
	   
   }
	/**
	 * Velocities are in pixels per second, capped at MAX_V. Each TIME-millisecond step lowers them
	 * by VELOCITY_DECREASE.
	 */
	private static class FlingRunnable implements Runnable {
		private static final int MAX_V = 2000;
		private static final float VELOCITY_DECREASE = 100;
		private static final int TIME = 40;
		private CustomImageView v;
		private int directX = 1;
		private int directY = 1;
		private float velocityX;
		private float velocityY;
		public boolean runningFlag=true;

		public void setFlingParams(CustomImageView v, float startX,
				float startY, float velocityX, float velocityY) {
			this.v = v;
			// Direction is kept apart from speed. Example: velocityX -3500 gives directX -1 and a
			// speed of 2000.
			this.directX = (velocityX > 0 ? 1 : -1);
			this.directY = (velocityY > 0 ? 1 : -1);
			this.velocityX = Math.abs(velocityX) > MAX_V ? MAX_V : Math
					.abs(velocityX);
			this.velocityY = Math.abs(velocityY) > MAX_V ? MAX_V : Math
					.abs(velocityY);
		}
		@Override
		public void run() {
			while(runningFlag) {

				if (v == null)
					continue;
				// An axis with either of its edge flags set loses its speed straight away.
				if (v.reachLeft || v.reachRight) {
					velocityX = 0;
				}
				if (v.reachTop || v.reachBottom) {
					velocityY = 0;
				}

				// Example: speed 2000 moves 1900 * 40 / 1000 = 76 px on the first step. Speed
				// falls by 100 each step, so motion lasts 19 steps.
				velocityX -= VELOCITY_DECREASE;
				velocityY -= VELOCITY_DECREASE;
				// a spent axis must not move back the other way
				if (velocityX < 0) velocityX = 0;
				if (velocityY < 0) velocityY = 0;
				if (velocityX > 0 || velocityY > 0) {
					float dx = velocityX * TIME / 1000;
					float dy = velocityY * TIME / 1000;
					v.post(v.new PostFling(dx * directX, dy * directY));
					try {
						Thread.sleep(TIME);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	private OnDrawBitmapListener onDrawBitmapListener;
	@Override
	protected void onDraw(Canvas canvas) {
		// The listener is called on every draw that has a bitmap, before the image itself is
		// drawn.
		if(getBitmap() != null && onDrawBitmapListener != null){
			onDrawBitmapListener.OnDrawBitmap(this);
		}
		super.onDraw(canvas);
	}
	public void setOnDrawBitmapListener(OnDrawBitmapListener onDrawBitmapListener) {
		this.onDrawBitmapListener = onDrawBitmapListener;
	}
	public interface OnDrawBitmapListener {
		public void OnDrawBitmap(CustomImageView imageView);
	}
}
