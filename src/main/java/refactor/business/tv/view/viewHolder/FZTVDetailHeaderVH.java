/*
 * Builds the header of a TV detail screen: a title, a level rating and a description for the
 * selected video, followed by an episode selection panel and a recommendation panel that are
 * inflated into layoutRoot. The header owns both child holders and acts as their listener, so
 * their clicks come back here and are passed on to the HeaderListener. The header text always
 * comes from selectionsVH.selectedVideo, so after a selection, refreshHeader or bindData shows the
 * new video.
 */
package refactor.business.tv.view.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import java.util.List;

import refactor.business.tv.model.bean.FZTVVideo;
import refactor.common.baseUi.BaseViewHolder;

public class FZTVDetailHeaderVH extends BaseViewHolder implements FZTVDetailRecommendVH.RecommendListener, FZTVDetailSelectionsVH.SelectionsListener {
    /**
     * Guards onViewCreated so the two panels are added to layoutRoot once, even if views are
     * created again.
     */
    boolean initialized;
    /**
     * Cleared on the first bindData after views exist; a non-null textInfo is the sign that
     * binding has run.
     */
    boolean pendingInit = true;

    @BindView(R.id.textTitle)
    public TextView textTitle;
    @BindView(R.id.ratingBarLevel)
    public RatingBar ratingBarLevel;
    @BindView(R.id.textInfo)
    public TextView textInfo;

    @BindView(R.id.layoutRoot)
    LinearLayout layoutRoot;

    HeaderListener listener;

    FZTVDetailSelectionsVH selectionsVH;
    FZTVDetailRecommendVH recommendVH;

    public FZTVDetailHeaderVH(HeaderListener listener) {
        this.listener = listener;
        selectionsVH = new FZTVDetailSelectionsVH(this);
        recommendVH = new FZTVDetailRecommendVH(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_record_course_detail_header;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        if (!initialized) {
            initialized = true;
            // Selections are added before recommendations, so they come first in layoutRoot.
            selectionsVH.attachTo(layoutRoot);
            recommendVH.attachTo(layoutRoot);
        }
    }

    public void selectVideo(List<FZTVVideo> videos, FZTVVideo video) {
        selectionsVH.selectVideo(videos, video);
    }

    public void refreshHeader() {
        if (selectionsVH != null && selectionsVH.selectedVideo != null) {
            textTitle.setText(selectionsVH.selectedVideo.title);
            ratingBarLevel.setRating(selectionsVH.selectedVideo.level);
            textInfo.setText(selectionsVH.selectedVideo.desc);
        }
    }

    @Override
    public void bindData(Object data, int position) {
        if (pendingInit && textInfo != null) {
            pendingInit = false;
            // Passing null makes each child reuse a list it stored earlier, so a list handed over
            // before the views existed is shown now.
            selectionsVH.bindData(null, 0);
            recommendVH.bindData(null, 0);
        }

        refreshHeader();
    }

    @OnClick(R.id.btnInfo)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnInfo:
                listener.onInfoClick();
                break;
        }
    }

    @Override
    public void onSelectionsSeeMore() {
        listener.onPlayClick();
    }

    @Override
    public void onVideoSelected(FZTVVideo video) {
        refreshHeader();
        listener.onVideoClick(video);
    }

    @Override
    public void onRecommendSeeMore() {
        listener.onRecommendClick();
    }

    /**
     * Only unregisters the selections panel from EventBus; nothing is redrawn.
     */
    public void refreshSelections() {
        selectionsVH.unregisterBus();
    }

    //callback
    public interface HeaderListener {
        void onInfoClick();
        void onPlayClick();
        void onRecommendClick();
        void onVideoClick(FZTVVideo video);
    }
}
