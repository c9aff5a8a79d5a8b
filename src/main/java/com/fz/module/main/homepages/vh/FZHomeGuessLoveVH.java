/*
 * Shows a row of up to two recommended courses and hides itself when the list is empty. findView
 * builds the two card holders once. Each bind shows the cards that have data and sets their tap
 * handler with an album or course type, then hands the item and position to the inherited exposure
 * check. Unlike the course row, each tap handler captures the video, type and position of its own
 * bind.
 */
package com.fz.module.main.homepages.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.ui.refreshview.base.BaseExposeVH;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.R2;
import com.fz.module.main.data.bean.FZHomeGuessLove;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FZHomeGuessLoveVH<D extends FZHomeGuessLove> extends BaseExposeVH {
    public FZHomeCourseVH2.OnHomeCourseListener courseListener;
    @BindView(R2.id.layout_root)
    public LinearLayout mLayoutRoot;
    /**
     * Card holders in left-to-right order; a holder's index matches its entry in the loves list.
     */
    public List<HomeVideoSingleCourseVH> loveHolders = new ArrayList<>();

    public FZHomeGuessLoveVH(@NonNull FZHomeCourseVH2.OnHomeCourseListener listener, OnItemExposeListener exposeListener) {
        super(exposeListener);
        this.courseListener = listener;
    }

    @Override
    public void findView(View itemView) {
        ButterKnife.bind(this, itemView);
        // Same spacing as the two-card course row, plus a 10dp top margin; the params changed
        // after addView are the object the child keeps.
        for (int i = 0; i < 2; i++) {
            BaseViewHolder<FZICourseVideo> singleVh = new HomeVideoSingleCourseVH();
            singleVh.bindView(LayoutInflater.from(mContext).inflate(R.layout.module_home_item_video_single, mLayoutRoot, false));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLayoutRoot.addView(singleVh.getItemView(), params);
            params.weight = 1;
            params.topMargin = FZUtils.dpToPx(mContext, 10);
            if (i == 0) {
                params.leftMargin = FZUtils.dpToPx(mContext, 10);
                params.rightMargin = FZUtils.dpToPx(mContext, 5);
            } else {
                params.leftMargin = FZUtils.dpToPx(mContext, 5);
                params.rightMargin = FZUtils.dpToPx(mContext, 10);
            }
            loveHolders.add((HomeVideoSingleCourseVH) singleVh);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_home_item_guess_love;
    }

    @Override
    public void updateView(Object itemModel, int position) {
        bindData((FZHomeGuessLove) itemModel, position);
    }

    private void bindData(FZHomeGuessLove love, final int position) {
        // A null or empty list hides the whole item; a list with one entry hides the second holder.
        if (love.loves == null || love.loves.size() < 1) {
            mItemView.setVisibility(View.GONE);
            return;
        }
        mItemView.setVisibility(View.VISIBLE);

        for (final HomeVideoSingleCourseVH singleCourse : loveHolders) {
            int index = loveHolders.indexOf(singleCourse);
            // INVISIBLE rather than GONE keeps the empty slot taking its share of the row.
            if (index >= love.loves.size()) {
                singleCourse.getItemView().setVisibility(View.INVISIBLE);
                continue;
            }
            singleCourse.getItemView().setVisibility(View.VISIBLE);
            final FZICourseVideo courseVideo = love.loves.get(index);
            // The type sent to the listener comes from each video, while the course row passes its
            // wrapper's module.
            final String type = courseVideo.isAlbum() ? "album" : "course";
            singleCourse.getItemView().setOnClickListener(view -> {
                courseListener.onCourseClick(type, "猜你喜欢", courseVideo, position, "");
            });
            singleCourse.bindCourse(courseVideo,index);
        }

        // Reached only when at least one card is shown, since an empty list returned early.
        super.checkExpose(love, position);
    }


}
