package refactor.common.baseUi;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Follows a list's scrolling: image loading pauses while the list flings and resumes when it
 * settles.
 */
public class ScrollHelper {

    private int mScrollState = RecyclerView.SCROLL_STATE_IDLE;
    private int mTotalDy;

    public void onScrolled(RecyclerView recyclerView) {
        mTotalDy = recyclerView.computeVerticalScrollOffset();
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        handleScrollState(newState, recyclerView);
    }

    public void handleScrollState(int newState, RecyclerView recyclerView) {
        mScrollState = newState;
        if (recyclerView == null || recyclerView.getContext() == null) {
            return;
        }
        try {
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                Glide.with(recyclerView.getContext()).pauseRequests();
            } else {
                Glide.with(recyclerView.getContext()).resumeRequests();
            }
        } catch (IllegalArgumentException e) {
            // the activity is already destroyed
        }
    }

    public int getScrollState() {
        return mScrollState;
    }

    public int getScrollY() {
        return mTotalDy;
    }
}
