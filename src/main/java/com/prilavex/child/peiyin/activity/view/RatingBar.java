/*
 * Row of star images whose size, count, drawables and spacing come from styled attributes. The
 * stars are created once in the constructor. A tap on a star, when both clickable and clickFlag
 * are true, fills the stars up to and including it through setStar and reports the same count to
 * the listener. setStar can also be called directly to show a rating.
 */
package com.prilavex.child.peiyin.activity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prilavex.child.peiyin.R;

public class RatingBar extends LinearLayout {
	private static final int DEFAULE_NUM = 5;
	private static final int DEFAULE_SIZE = 20;
	private int starCount;
	private float starSize;
	private Drawable starEmptyDrawable;
	private Drawable starFillDrawable;
	private int starSpacing;
	private boolean clickable;
    private OnRatingChangeListener listener; 
    /**
     * Public switch checked together with clickable; both must be true for a tap to change the
     * rating.
     */
    public boolean clickFlag = true;
    
    public void setClickFlag(boolean clickFlag) {
		this.clickFlag = clickFlag;
	}
	
	public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);

        final TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.RatingBar);
        // When the attribute is absent, the default 20 is returned as raw pixels, not scaled for
        // screen density.
        this.starSize = a.getDimension(0,DEFAULE_SIZE);
        this.starCount = a.getInteger(1, DEFAULE_NUM);
        this.starEmptyDrawable = a.getDrawable(3);
        this.starFillDrawable = a.getDrawable(4);
        this.starSpacing = a.getDimensionPixelOffset(2, 0);
        this.clickable = a.getBoolean(1, false);

        for (int i = 0; i < this.starCount; i++){
            ImageView imageView =createStarView(context, attrs);
            imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(clickable && clickFlag){
						// Child indexes start at zero, so tapping the third star gives a rating of
						// 3.
						RatingBar.this.setStar(RatingBar.this.indexOfChild(v)+1);
						if(listener != null){
							listener.onRatingChanged(RatingBar.this.indexOfChild(v)+1);
						}
					}
				}
			});
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Spacing goes only between stars, never before the first one.
            layoutParams.leftMargin = i == 0 ? 0 : starSpacing;
            addView(imageView, layoutParams);
        }
    }
	
	public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
		listener = onRatingChangeListener;
	}

	public interface OnRatingChangeListener {
	    void onRatingChanged(int stars);
	}
	
	public void setmClickable(boolean clickable) {
		this.clickable = clickable;
	}

	/**
	 * Only stored here; it shows up on the next setStar call, which repaints every star from these
	 * fields.
	 */
	public void setStarFillDrawable(Drawable starFillDrawable) {
		this.starFillDrawable = starFillDrawable;
	}


	public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
		this.starEmptyDrawable = starEmptyDrawable;
	}


	public void setStarImageSize(float starImageSize) {
		this.starSize = starImageSize;
	}

	
    private ImageView createStarView(Context context, AttributeSet attrs) {
        ImageView imageView = new ImageView(context);
        // Star size is rounded to whole pixels, so 20.6 becomes 21.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(Math.round(starSize),Math.round(starSize));
        imageView.setLayoutParams(layoutParams);
        imageView.setPadding(0, 0, 5, 0);
        imageView.setImageDrawable(starEmptyDrawable);
        imageView.setMaxWidth(10);
        imageView.setMaxHeight(10);
        return imageView;
    }

    public void setStar(int star){
        // Clamps the rating to 0..starCount, then fills the leading stars and empties the rest.
        // For example, 3 of 5 fills indexes 0 to 2 and empties 4 down to 3, and a rating of 7
        // becomes 5.
        if (star > starCount){
            star = starCount;
        }
        if(star<0){
        	star = 0;
        }
        
        for (int i=0;i<star;i++){
        	((ImageView)getChildAt(i)).setImageDrawable(starFillDrawable);
        }
        
        for (int i=starCount-1;i>=star;i--){
        	((ImageView)getChildAt(i)).setImageDrawable(starEmptyDrawable);
        }
        
    }
}
