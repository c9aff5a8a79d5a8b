/*
 * Provides a share panel with a WeChat button, a Moments button and a background area. attachTo
 * inflates the panel and adds it to a parent, and that must happen before showPanel, which reads
 * mItemView without a null check. Tapping the background hides the panel, while the two share
 * buttons report the chosen target through ShareListener.
 */
package refactor.business.liveCourse.view.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import refactor.common.baseUi.BaseViewHolder;

public class FZLCLessonShareVH extends BaseViewHolder {

    @BindView(R.id.layoutRootView)
    RelativeLayout layoutRootView;
    @BindView(R.id.layoutRoot)
    LinearLayout layoutRoot;
    @BindView(R.id.share_wechat)
    LinearLayout shareWechat;
    @BindView(R.id.share_moments)
    LinearLayout shareMoments;
    @BindView(R.id.tv)
    TextView tv;
    ShareListener listener;
    public FZLCLessonShareVH(ShareListener listener){
        this.listener = listener;
    }
    /**
     * The view is inflated without attaching, bound through attachView, and only then added, so
     * parentView ends up with exactly one new child.
     */
    public void attachTo(ViewGroup parentView) {
        attachView(LayoutInflater.from(parentView.getContext()).inflate(getLayoutId(), parentView, false));
        parentView.addView(getItemView());
    }

    @Override
    public void updateView(Object o, int pos) {

    }

    public boolean isPanelShown() {
        // Reports false before attachTo has run, because mItemView is still null at that point.
        return mItemView != null && mItemView.getVisibility() == View.VISIBLE;
    }

    public void hidePanel() {
        if (mItemView != null){
            mItemView.setVisibility(View.GONE);
        }
    }

    public void showPanel() {
        // The inner layoutRoot is made visible too, in case it was hidden separately from the
        // outer item view.
        mItemView.setVisibility(View.VISIBLE);
        layoutRoot.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.layoutRootView, R.id.share_wechat, R.id.share_moments})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutRootView:
                // hide panel
                if (isPanelShown()){
                    hidePanel();
                }
                break;
            case R.id.share_wechat:
                // share to wechat
                listener.onShare(true);
                break;
            case R.id.share_moments:
                // share to moment
                listener.onShare(false);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fzlcshare;
    }

    public interface ShareListener{
       /**
        * Receives true for WeChat and false for Moments.
        */
       void onShare(boolean isToWeChat);
    }
}
