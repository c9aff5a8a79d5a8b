/*
 * Draws a dark, partly transparent mask over the whole view except a centered square, then
 * outlines that square with a white 2 px line. The square runs the full width minus BORDERDISTANCE
 * px on each side and is centered vertically, so its size depends only on the width.
 */
package com.prilavex.child.peiyin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 一个遮罩层视图
 */
public class ClipView extends View{
 
	private Paint mPaint = new Paint();
	/**
	 * Gap in px between the square and the left and right edges.
	 */
	public static final int BORDERDISTANCE = 50;
 
    public ClipView(Context context){ 
        this(context,null); 
    } 
	public ClipView(Context context, AttributeSet attrs){ 
        this(context,attrs,0); 
    } 
	
	public ClipView(Context context, AttributeSet attrs,int defStyle)
	{ 
		super(context, attrs, defStyle);
    }  
    @Override 
    protected void onDraw(Canvas canvas) { 
        super.onDraw(canvas);  
       
        int width = getWidth(); 
        int height = getHeight();
        // For example, width 720 and height 1000 give a side of 620, and a square from x 50 to 670
        // and y 190 to 810.
        int borderlength = width-2*BORDERDISTANCE;
    	// ARGB black with alpha 0xaa, so the content under the mask still shows through dimly.
    	mPaint.setColor(0xaa000000);
		
        // semi-transparent mask around the square clip area
        canvas.drawRect(0,0, width, (height -borderlength)/2, mPaint); 
        canvas.drawRect(0,(height +borderlength)/2,width,height, mPaint);
        // The four rectangles cover the bands above and below the square and the strips to its
        // left and right, leaving only the square clear.
        canvas.drawRect(0,(height -borderlength)/2,BORDERDISTANCE,(height +borderlength)/2, mPaint); 
        canvas.drawRect(borderlength + BORDERDISTANCE,(height -borderlength)/2,width,(height +borderlength)/2, mPaint); 
        
    	mPaint.setColor(Color.WHITE);
		mPaint.setStrokeWidth(2f);
		
        // white border of the clip area
        canvas.drawLine(BORDERDISTANCE, (height -borderlength)/2, width-BORDERDISTANCE, (height - borderlength)/2, mPaint);
        canvas.drawLine(BORDERDISTANCE, (height +borderlength)/2, width-BORDERDISTANCE, (height + borderlength)/2, mPaint);
        canvas.drawLine(BORDERDISTANCE, (height -borderlength)/2, BORDERDISTANCE, (height + borderlength)/2, mPaint);
        canvas.drawLine(width-BORDERDISTANCE, (height -borderlength)/2, width-BORDERDISTANCE, (height + borderlength)/2, mPaint);
        
    }
}
