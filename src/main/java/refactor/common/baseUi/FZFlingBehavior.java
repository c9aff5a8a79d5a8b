/*
 * An AppBarLayout behavior that tracks the direction of the last nested pre-scroll and uses it to
 * change later fling events. Every pre-scroll records whether dy was positive. A fling then has
 * its vertical velocity sign forced to match that direction. A downward fling over a RecyclerView
 * counts as consumed once the list has scrolled past its first few items.
 */
package refactor.common.baseUi;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * <h3>Description:</h3>
 * AppbarLayout快速滑动
 */

public final class FZFlingBehavior extends AppBarLayout.Behavior {

    /**
     * True when the last nested pre-scroll had a positive dy; it is updated on every pre-scroll
     * and read by the next fling.
     */
    private boolean mIsScrollingUp;

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout,
                                 AppBarLayout child, View target, float velocityX, float velocityY,
                                 boolean consumed) {
        return handleNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                  AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        handleNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }

    public FZFlingBehavior() {
        super();
    }

    public FZFlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean handleNestedFling(CoordinatorLayout coordinatorLayout,
                                     AppBarLayout child, final View target, float velocityX, float velocityY,
                                     boolean consumed) {
        // Makes the velocity's sign agree with the recorded direction: a velocity of 3000 after a
        // pre-scroll with dy = -10 becomes -3000, while 3000 after dy = 10 stays 3000.
        if ((velocityY > 0 && !mIsScrollingUp) || (velocityY < 0 && mIsScrollingUp)) {
            velocityY = velocityY * -1;
        }
        // Only a negative velocity over a RecyclerView reaches this check; other targets pass the
        // consumed value through unchanged.
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView
                    .getChildAdapterPosition(firstChild);
            // If the first attached child is at adapter position 4 or later, the fling counts as
            // consumed; positions 0 to 3 count as not consumed.
            consumed = childAdapterPosition > 3;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX,
                velocityY, consumed);
    }

    public void handleNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                      AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy,
                consumed);
        // Recorded after the default pre-scroll handling, so the next fling sees this event's
        // direction.
        mIsScrollingUp = dy > 0;
    }
}
