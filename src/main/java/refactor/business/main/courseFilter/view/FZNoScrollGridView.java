/*
 * Grid view whose height covers all of its rows instead of being limited by the height its parent
 * offers. The constructors only forward to GridView, and onMeasure swaps the height spec for a
 * large AT_MOST bound before it delegates.
 */
package refactor.business.main.courseFilter.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class FZNoScrollGridView extends GridView {
    public FZNoScrollGridView(Context context) {
        super(context);
    }

    public FZNoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZNoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public FZNoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // let the grid take the full height of all its rows
        int expandSpec = MeasureSpec.makeMeasureSpec( Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        // The width spec is passed on unchanged; only the height is opened up.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
