/*
 * Shows a home-page row of two course cards side by side. It reports the row as exposed when a
 * selected row turns out to be fully visible. findView inflates the two card holders into the
 * row's linear root once. updateView then binds each card to the course at the same index in the
 * wrapper and routes its tap to the course listener. The bound wrapper is kept in a field that the
 * tap handlers read at tap time, and a selected wrapper schedules one delayed visibility check
 * that may call the expose listener.
 */
package com.fz.module.main.homepages.vh;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.R2;
import com.fz.module.main.data.bean.HomeVideo4Wrapper;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FZHomeCourseVH2<D extends HomeVideo4Wrapper> extends BaseViewHolder {
    public OnHomeCourseListener courseListener;
    public OnItemExposeListener exposeListener;
    /**
     * Card holders in left-to-right order; a holder's index in this list is also the index of the
     * course it shows.
     */
    public List<HomeVideoSingleCourseVH> singleCourseHolders = new ArrayList<>();
    public HomeVideo4Wrapper wrapper;
    @BindView(R2.id.layout_root)
    public LinearLayout mLayoutRoot;

    public FZHomeCourseVH2(@NonNull OnHomeCourseListener listener, OnItemExposeListener exposeListener) {
        this.exposeListener = exposeListener;
        this.courseListener = listener;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_home_course2;
    }

    @Override
    public void findView(View itemView) {
        ButterKnife.bind(this, itemView);
        // Builds the two cards once per holder: the outer edges get 10dp and each inner edge 5dp,
        // so the cards sit 10dp apart.
        for (int i = 0; i < 2; i++) {
            BaseViewHolder<FZICourseVideo> singleVh = new HomeVideoSingleCourseVH();
            singleVh.bindView(LayoutInflater.from(mContext).inflate(R.layout.module_home_item_video_single, mLayoutRoot, false));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The params object handed to addView is the one the child keeps, so the weight and
            // margins set just after still take effect when the row is laid out; both cards get
            // weight 1.
            mLayoutRoot.addView(singleVh.getItemView(), params);
            params.weight = 1;
            if (i == 0) {
                params.leftMargin = FZUtils.dpToPx(mContext, 10);
                params.rightMargin = FZUtils.dpToPx(mContext, 5);
            } else {
                params.leftMargin = FZUtils.dpToPx(mContext, 5);
                params.rightMargin = FZUtils.dpToPx(mContext, 10);
            }
            singleCourseHolders.add((HomeVideoSingleCourseVH) singleVh);
        }
    }

    @Override
    public void updateView(Object itemModel, int position) {
        bindCourses((HomeVideo4Wrapper) itemModel, position);
    }

    /**
     * Binds holders in list order, so wrapper.courses must hold at least as many entries as there
     * are holders, or get throws.
     */
    private void bindCourses(HomeVideo4Wrapper wrapperIn, final int position) {
        this.wrapper = wrapperIn;
        mItemView.setVisibility(View.VISIBLE);
        for (final HomeVideoSingleCourseVH singleCourse : singleCourseHolders) {
            int index = singleCourseHolders.indexOf(singleCourse);
            final FZICourseVideo video = wrapper.courses.get(index);
            singleCourse.bindCourse(video, index);
            // The lambda reads the wrapper field when tapped, so module and title come from the
            // most recently bound wrapper, while video and position are captured from this bind.
            singleCourse.getItemView().setOnClickListener(view -> {
                courseListener.onCourseClick(wrapper.module, wrapper.title, video, position, "");
            });
        }
        // Clearing the flag makes the check run once per selection, not on every rebind; the
        // visible rect is read 100 ms later rather than during binding.
        if (wrapper.isSelected) {
            wrapper.isSelected = false;
            mItemView.postDelayed(()->{
                checkToRefreshData(position);
            }, 100);
        }
    }

    private void checkToRefreshData(int position) {
        // report exposure only when the whole item is visible on screen
        Rect rect = new Rect();
        mItemView.getGlobalVisibleRect(rect);
        // Example: an item measured 300px tall with 120px below the screen edge yields a rect
        // 180px tall, so nothing is reported.
        boolean isBottomShow = rect.height() == mItemView.getMeasuredHeight();
        boolean isRightShow = rect.width() == mItemView.getMeasuredWidth();
        boolean isShow = isBottomShow && isRightShow;
        if (isShow) {
            exposeListener.onItemExpose(true, position);
        }
    }

    /**
     * Receives card taps; both rows shown here pass an empty string as the last argument.
     */
    public interface OnHomeCourseListener {
        void onCourseClick(String type, String title, FZICourseVideo video, int position, String fromType);
    }

}
