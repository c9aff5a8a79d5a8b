/*
 * List view that measures at the height of all its rows rather than a bounded viewport, so it does
 * not scroll by itself inside a scrolling parent.
 */
package refactor.common.baseUi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class FZNoScrollListView extends ListView{

    public FZNoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZNoScrollListView(Context context) {
        super(context);
    }

    public FZNoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifted right by two because a MeasureSpec keeps the mode in its top two bits; AT_MOST
        // lets the list report its full height.
        int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
