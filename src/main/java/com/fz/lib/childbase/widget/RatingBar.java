/*
 * Shows a whole-number rating as a horizontal row of star ImageViews, each switched between an
 * empty and a filled drawable. The constructor reads size, count, drawables, spacing and the
 * interactive flag from layout attributes and adds one clickable star per count. A tap, when both
 * interactive and clickFlag are true, calls setStar with the star's 1-based position and then
 * notifies the OnRatingChangeListener. setStar reads the drawable fields at call time, while size,
 * count and spacing are used only while the constructor builds the row.
 */
package com.fz.lib.childbase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fz.lib.childbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RatingBar extends LinearLayout {


    /**
     * Static slot passed to PatchProxy.proxy; when the proxy reports a call as supported, the
     * method returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public float starImageSize;//星星图片的尺寸
    public int starCount;
    public Drawable starEmptyDrawable;
    public Drawable starFillDrawable;
    public int starPadding;
    public boolean interactive;
    /**
     * Defaults to true, so setClickFlag(false) can pause taps without changing interactive.
     */
    public boolean clickFlag = true;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.lib_childbase_RatingBar);
        // The fallback 20 is returned as-is, so it means 20 pixels, not density-scaled units.
        starImageSize = a.getDimension(R.styleable.lib_childbase_RatingBar_lib_childbase_starImageSize, 20);
        starCount = a.getInteger(R.styleable.lib_childbase_RatingBar_lib_childbase_starCount, 5);
        starEmptyDrawable = a.getDrawable(R.styleable.lib_childbase_RatingBar_lib_childbase_starEmpty);
        starFillDrawable = a.getDrawable(R.styleable.lib_childbase_RatingBar_lib_childbase_starFill);
        // Truncated to whole pixels; becomes each star's left margin except the first.
        starPadding = a.getDimensionPixelOffset(R.styleable.lib_childbase_RatingBar_lib_childbase_starPadding, 0);
        interactive = a.getBoolean(1, false);
        // Stars take starImageSize only when the layout sets it; otherwise they wrap their drawable.
        int starSize = a.hasValue(R.styleable.lib_childbase_RatingBar_lib_childbase_starImageSize) ? Math.round(starImageSize) : LayoutParams.WRAP_CONTENT;
        for (int i = 0; i < starCount; i++) {
            ImageView imageView = createStarImageView(context, attrs);
            imageView.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Even on the early-return path the click is still reported to the analytics
                    // helper.
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29030, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (interactive && clickFlag) {
                        // Position to rating: tapping the third star (index 2) fills three stars
                        // and reports 3.
                        setStar(indexOfChild(v) + 1);
                        if (ratingChangeListener != null) {
                            ratingChangeListener.onRatingChange(indexOfChild(v) + 1);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            LayoutParams layoutParams = new LayoutParams(starSize, starSize);
            // Padding sits only between stars: 5 stars with starPadding 8 give 4 gaps, 32 px in
            // all.
            layoutParams.leftMargin = (i == 0) ? 0 : starPadding;
            addView(imageView, layoutParams);
        }
    }

    public void setClickFlag(boolean flag) {
        clickFlag = flag;
    }

    private ImageView createStarImageView(Context context, AttributeSet attrs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 29028, new Class[]{Context.class, AttributeSet.class}, ImageView.class);
        if (result.isSupported) {
            return (ImageView) result.result;
        }
        ImageView imageView = new ImageView(context);
        // The constructor adds the view with its own layout params: this same size when the layout
        // sets starImageSize, else WRAP_CONTENT.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(Math.round(starImageSize), Math.round(starImageSize)));
        // Fixed 5 px right padding on every star, on top of the starPadding margin.
        imageView.setPadding(0, 0, 5, 0);
        imageView.setImageDrawable(starEmptyDrawable);
        imageView.setMaxWidth(10);
        imageView.setMaxHeight(10);
        return imageView;
    }

    /**
     * Clamps star into 0..starCount, fills children 0..star-1 and empties the rest from the last
     * down. With starCount 5: 7 fills all five, 3 fills 0-2 and empties 4 and 3, -2 empties all.
     * Expects the first starCount children to be the constructor's ImageViews.
     */
    public void setStar(int star) {
        if (PatchProxy.proxy(new Object[]{new Integer(star)}, this, changeQuickRedirect, false, 29029, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (star > this.starCount) {
            star = this.starCount;
        }
        if (star < 0) {
            star = 0;
        }

        for (int i = 0; i < star; i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageDrawable(starFillDrawable);
        }
        for (int i = starCount - 1; i >= star; i--) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageDrawable(starEmptyDrawable);
        }
    }

    public OnRatingChangeListener ratingChangeListener;

    /**
     * One listener at a time; a later call replaces it, and null stops notification because the
     * click handler checks for null.
     */
    public void setOnRatingChangeListener(OnRatingChangeListener listsner) {
        this.ratingChangeListener = listsner;
    }

    /**
     * Told the rating (1 to starCount) the user tapped.
     */
    public interface OnRatingChangeListener {
        void onRatingChange(int rate);
    }

    /**
     * Stored only; stars change on the next setStar call.
     */
    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }

    /**
     * Stored only; existing stars keep the size they were built with.
     */
    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
    }

    public void setmClickable(boolean interactive) {
        this.interactive = interactive;
    }
}
