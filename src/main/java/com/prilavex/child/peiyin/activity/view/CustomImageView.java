/*
 * An ImageView that outside gesture code zooms and pans through scaleBy, translateBy, restoreScale
 * and the static fling. The first of these calls takes the current image matrix and switches to
 * the MATRIX scale type. After each change, adjustTranslation centers or pins the image and
 * updates the scroll flags. One thread, started when the class loads and shared by all instances,
 * steps the fling and posts a TranslateRunnable to the view every 40 ms.
 */
package com.prilavex.child.peiyin.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomImageView extends ImageView {

	private Context context;

	private Bitmap bitmap;

	private Matrix matrix;

	private float maxScale;

	private float minScale;

	private float currentScale = 1.0f;

	private float previousScale;

	private static FlingRunnable flingRunnable = new FlingRunnable();

	public static Thread flingThread = new Thread(flingRunnable);

	static {
		flingThread.start();
	}

	private boolean canScrollLeft = true;

	private boolean canScrollRight = true;

	private boolean canScrollUp = true;

	private boolean canScrollDown = true;

	public CustomImageView(Context context) {
		super(context);

		this.context = context;
	}

	public CustomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);

		this.bitmap = bitmap;

		if (bitmap != null) {
			// Maximum zoom is 2, or twice the ratio of bitmap width to screen width for wider
			// bitmaps: a 2160-px bitmap on a 1080-px screen allows 4.
			if(bitmap.getWidth() <= context.getResources().getDisplayMetrics().widthPixels){
				maxScale = 2.0f;
			}else{
				maxScale = bitmap.getWidth()*2.0f/context.getResources().getDisplayMetrics().widthPixels;
			}
			minScale = 0.5f;

		}
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	private void adjustTranslation(boolean isTranslationX,
			boolean isTranslationY) {
		float dx = 0.0f;
		float dy = 0.0f;

		if (getBitmap() != null) {
			RectF rectf = new RectF(0, 0, getBitmap().getWidth(), getBitmap()
					.getHeight());

			// Maps the bitmap's bounds through the matrix to get its on-screen rectangle; callers
			// set the matrix first.
			matrix.mapRect(rectf);

			float height = rectf.height();
			float width = rectf.width();

			if (isTranslationY) {
				int viewH = getHeight();
				// A shorter image is centered: a 600-px image with its top at 50 in a 1000-px view
				// moves by 200 - 50 = 150. A taller one has a top or bottom gap closed, and one
				// that fills the view clears both scroll flags.
				if (height < viewH) {
					
					canScrollUp = true;
					canScrollDown = true;
					
					dy = (viewH - height) / 2 - rectf.top;
				}else if (rectf.top > 0) {					
					dy = -rectf.top;
					
					canScrollUp = true;
				}else if (rectf.bottom < viewH) {
					dy = getHeight() - rectf.bottom;
					
					canScrollDown = true;
				}else {
					canScrollUp = false;
					canScrollDown = false;
				}
			}

			if (isTranslationX) {
				int viewW = getWidth();
				if (width < viewW) {
					
					canScrollLeft = true;
					canScrollRight = true;
					
					dx = (viewW - width) / 2 - rectf.left;

				}else if (rectf.left > 0) {
					dx = -rectf.left;
					
					canScrollLeft = true;
				}else if (rectf.right < viewW) {
					dx = viewW - rectf.right;
					
					canScrollRight = true;
				}else {
					canScrollLeft = false;
					canScrollRight = false;
				}
			}

			matrix.postTranslate(dx, dy);
		}
	}

	public void reset() {
		setScaleType(ScaleType.FIT_CENTER);
		
		// Clearing the matrix makes the next gesture start again from the image matrix of the
		// FIT_CENTER layout.
		matrix = null;
		
		currentScale = 1.0f;
	}

	/**
	 * 缩放图片大小
	 * @param scale 缩放比例
	 * @param dx 缩放中心的x坐标
	 * @param dy 缩放中心的y坐标
	 */
	public void scaleBy(float scale, float dx, float dy) {
		if (matrix == null) {
			matrix = getImageMatrix();
		}
		
		previousScale = currentScale;
		
		currentScale *=scale;
		
		
		// Steps that leave the range are dropped whole. At 1.8 with maxScale 2, a step of 1.2
		// would give 2.16, so the scale returns to 1.8 and nothing changes.
		if (currentScale>maxScale||currentScale<minScale) {
			
			currentScale = previousScale;
		}else {
			matrix.preScale(scale, scale, dx, dy);

			adjustTranslation(true, true);

			setScaleType(ScaleType.MATRIX);

			setImageMatrix(matrix);

			invalidate();			
		}
	}
	
	/**
	 * 平移图片
	 * @param dx x坐标上的平移量
	 * @param dy y坐标上的平移量
	 */
	public void translateBy(float dx,float dy) {
		if (matrix == null) {
			matrix = getImageMatrix();
		}
		
		matrix.postTranslate(dx, dy);
		
		adjustTranslation(true, true);

		setScaleType(ScaleType.MATRIX);

		setImageMatrix(matrix);

		invalidate();			
	}
	
	public boolean canScrollLeft(){
		return canScrollLeft;
	}
	
	public boolean canScrollRight(){
		return canScrollRight;
	}

	public void restoreScale() {
		if(matrix == null){
			matrix = getImageMatrix();
		}
		
		if(matrix != null){
			// Snaps back with postScale about the origin, leaving adjustTranslation to recenter or
			// pin. Above maxScale / 1.25 (1.6 when maxScale is 2) it shrinks to that value; below
			// 1 it grows back to 1.
			if (currentScale>maxScale/1.25f) {
				matrix.postScale(maxScale/1.25f/currentScale, maxScale/1.25f/currentScale);
				
				adjustTranslation(true, true);

				setScaleType(ScaleType.MATRIX);

				setImageMatrix(matrix);

				invalidate();		
				
				currentScale  = maxScale/1.25f;
			}else if(currentScale<1.0f){
				matrix.postScale(1.0f/currentScale, 1.0f/currentScale);
				
				adjustTranslation(true, true);

				setScaleType(ScaleType.MATRIX);

				setImageMatrix(matrix);

				invalidate();		
				
				currentScale  = 1.0f;
			}
		}		
	}

	
	/**
	 * 惯性运动
	 * @param view ImageView对象
	 * @param velocityX x方向的速度，像素/秒
	 * @param velocityY y方向的速度，像素/秒
	 */
	public static void fling(CustomImageView view,float startX,float startY,float velocityX,float velocityY) {
		flingRunnable.start(view, startX,startY,velocityX, velocityY);
	}
	
	private static class FlingRunnable implements Runnable {
		private CustomImageView view;

		public boolean running = true;

		private float  velocityX;
		private float  velocityY;

		private int directionX = 1;
		private int directionY = 1;

		public void start(CustomImageView view,float startX,float startY,float velocityX,float velocityY) {
			this.view = view;
			
			directionX = velocityX>0?1:-1;
			directionY = velocityY>0?1:-1;
			
			// Signs become directions, and speeds are capped at 2000 px/s.
			this.velocityX = (Math.abs(velocityX)>2000)?2000:Math.abs(velocityX);
			this.velocityY = Math.abs(velocityY)>2000?2000:Math.abs(velocityY);
		}

		@Override
		public void run() {
			while (running) {
				if(view != null){
					// An axis's speed is cleared whenever either scroll flag for that axis is
					// true.
					if(view.canScrollLeft||view.canScrollRight){
						velocityX = 0;
					}
					
					if(view.canScrollUp||view.canScrollDown){
						velocityY = 0;
					}
					
					//摩擦力
					velocityX -=100;
					velocityY -=100;
					
					if (velocityX>0||velocityY>0) {
						// Each 40-ms tick loses 100 px/s and moves speed × 0.04 px: from 2000, the
						// first step is 1900 × 0.04 = 76 px.
						float projectionX = (float) (velocityX*40/1000.0);
						float projectionY = (float) (velocityY*40/1000.0);
						
						// translateBy changes the view, so it runs on the UI thread through post
						// rather than on this thread.
						view.post(view.new TranslateRunnable(projectionX*directionX, projectionY*directionY));
						
						try {
							Thread.sleep(40);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					
				}
			}

		}
	}

	private class TranslateRunnable implements Runnable{
		private float dx;
		private float dy;
		
		public TranslateRunnable(float dx,float dy){
			this.dx = dx;
			this.dy = dy;
		}
		
		@Override
		public void run() {
			translateBy(dx, dy);
		}
	}
	
	private OnDrawBitmapListener onDrawBitmapListener;
	
	public interface OnDrawBitmapListener{
		void onDrawBitmap(CustomImageView customImageView);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The listener is called before each draw while a bitmap is set.
		if(getBitmap() != null&&onDrawBitmapListener != null){
			onDrawBitmapListener.onDrawBitmap(this);
		}
		super.onDraw(canvas);
	}
	
	public void setOnDrawBitmapListener(OnDrawBitmapListener listener){
		this.onDrawBitmapListener = listener;
	}
}
