/*
 * Shows a horizontal row of star ImageViews. The first selectedCount stars get the selected
 * drawable and the rest get the unselected one. Every constructor goes through readAttributes,
 * which reads the styleable values, builds the stars and paints them. setCountSelected later only
 * repaints. When the bar is built without attributes, starCount stays 0 and the bar is empty.
 */
package refactor.common.baseUi;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prilavex.child.peiyin.R;

/**
 * 星级评定
 */

public class FZRatingBar extends LinearLayout {

    private int starCount;
    private float starWidth, starMargin, starHeight;
    private int selectedResId, unselectedResId;
    private int selectedCount;
    private Context context;

    public FZRatingBar(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public FZRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FZRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FZRatingBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        this.context = context;
        setOrientation(HORIZONTAL);
        if (attributeSet != null) {
            // Values are read by styleable index. starCount defaults to 10, selectedCount to 0 and
            // all sizes to 0. An exception here is swallowed, and any field not yet read keeps its
            // default.
            try {
                TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.FZRatingBar);
                starCount = typedArray.getInt(0, 10);
                selectedCount = typedArray.getInt(4, 0);
                starWidth = typedArray.getDimension(1, 0);
                starMargin = typedArray.getDimension(3, 0);
                starHeight = typedArray.getDimension(2, 0);
                // 0 is used when no drawable is given, which leaves the star without a background.
                selectedResId = typedArray.getResourceId(5, 0);
                unselectedResId = typedArray.getResourceId(6, 0);
            } catch (Exception ignored) {

            }
        }

        addStars();
        updateStars();
    }

    private void addStars() {
        removeAllViews();
        for (int i = 0; i < starCount; i++) {
            ImageView imageView = new ImageView(context);
            // Sizes are truncated to whole pixels. For example, with 5 stars only the first 4 get
            // a right margin, so no gap follows the last star.
            LayoutParams layoutParams = new LayoutParams((int) starWidth, (int) starHeight);
            if (i < starCount - 1) {
                layoutParams.rightMargin = (int) starMargin;
            }
            addView(imageView, layoutParams);
        }
    }

    private void updateStars() {
        final int starCount = getChildCount();
        for (int i = 0; i < starCount; i++) {
            View child = getChildAt(i);
            // Stars are counted from the left. For example, selectedCount 3 of 5 paints stars 0 to
            // 2 as selected.
            if (i < selectedCount) {
                child.setBackgroundResource(selectedResId);
            } else {
                child.setBackgroundResource(unselectedResId);
            }
        }
    }

    /**
     * A count above the number of stars selects every star, and a count of 0 or less selects none.
     * The number of stars does not change.
     */
    public void setCountSelected(int count) {
        selectedCount = count;
        updateStars();
    }
}
