/*
 * Shows one course item in a strategy list: the strategy title, the video title, a play-progress
 * control and, depending on access, a detail label or a lock icon. updateView picks the access
 * state in a fixed order: bought, then trial listening, then locked. It then attaches a click
 * handler to the play view. For a playable item, a click toggles the play state, writes the new
 * state and the row position back into the item, and reports the item to the listener set through
 * setListener. A locked item is reported unchanged. The listener is optional and is checked for
 * null before each call.
 */
package refactor.business.strategy.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.strategy.model.bean.FZStrategyContentInfo;
import refactor.business.strategy.view.FZPlayProgressView;
import refactor.common.baseUi.BaseViewHolder;

public class FZStrategyContentVH extends BaseViewHolder<FZStrategyContentInfo> {

    @BindView(R.id.play_progress_view)
    FZPlayProgressView mPlayView;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_course_title)
    TextView mTvVideoTitle;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.img_lock)
    ImageView mImgLock;

    private OnContentClickListener listener;

    public void setListener(OnContentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_strategy_course;
    }

    @Override
    public void updateView(final FZStrategyContentInfo info, final int position) {
        if (info == null)
            return;

        mTvCourseName.setText(info.strate_title);

        mTvVideoTitle.setText(info.title);

        // Bought is checked first, so an item that is both bought and a trial shows neither the
        // label nor the lock. A trial-only item shows the detail text, and any other item shows
        // the lock.
        if (info.isBuy) {
            mTvDetail.setVisibility(View.GONE);
            mImgLock.setVisibility(View.GONE);
        } else if (info.isTestListening()) {
            mTvDetail.setVisibility(View.VISIBLE);
            mImgLock.setVisibility(View.GONE);
        } else {
            mTvDetail.setVisibility(View.GONE);
            mImgLock.setVisibility(View.VISIBLE);
        }

        // State and progress come from the item, so a recycled row shows this item's playback
        // rather than the previous one's.
        mPlayView.setPlayState(info.play_state);
        mPlayView.setProgress(info.progress);
        // A fresh listener is attached on every bind and captures the final info and position, so
        // a click always acts on the item most recently bound to this row.
        mPlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.isBuy || info.isTestListening()) {
                    // The state is read, switched, then read again, so the item stores the view's
                    // state after the toggle, together with its row position, before the listener
                    // sees it.
                    int img = mPlayView.getPlayState();

                    mPlayView.switchPlayState(img);
                    info.play_state = mPlayView.getPlayState();
                    info.position = position;

                    if (null != listener) {
                        listener.onContentClick(info);
                    }
                } else if (null != listener) {
                    // locked content: the listener decides what to show
                    listener.onContentClick(info);
                }
            }
        });
    }

    public interface OnContentClickListener {
        void onContentClick(FZStrategyContentInfo info);
    }
}
