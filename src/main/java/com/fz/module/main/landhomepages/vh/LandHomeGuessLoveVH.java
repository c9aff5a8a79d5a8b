/*
 * Shows a guess-you-like row of four landscape course cards and reports its exposure. findView
 * must run before updateView. findView inflates the four LandHomeSingleCourseVH holders, adds them
 * to mLayoutRoot and keeps them. updateView then binds each holder to the loves entry at the same
 * index and wires its clicks to courseListener. A missing or empty list hides the whole row.
 */
package com.fz.module.main.landhomepages.vh;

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
import com.fz.module.main.homepages.vh.FZHomeCourseVH2;
import com.fz.module.main.homepages.vh.HomeVideoSingleCourseVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class LandHomeGuessLoveVH<D extends FZHomeGuessLove> extends BaseExposeVH<D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.layout_root)
    public LinearLayout mLayoutRoot;
    /**
     * findView fills this list once with four holders, and their order is the index into loves.
     */
    public List<HomeVideoSingleCourseVH> singleCourseVHs = new ArrayList<>();
    public FZHomeCourseVH2.OnHomeCourseListener courseListener;

    public LandHomeGuessLoveVH(@NonNull FZHomeCourseVH2.OnHomeCourseListener courseListener, OnItemExposeListener listener) {
        super(listener);
        this.courseListener = courseListener;
    }

    @Override
    public void findView(View view) {
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33723, new Class[]{View.class}, Void.TYPE).isSupported){
            return;
        }
        // Binding has to happen first because it sets mLayoutRoot, which the loop below inflates
        // into.
        ButterKnife.bind(this, view);
        for (int i = 0; i < 4; i++) {
            HomeVideoSingleCourseVH holder = new LandHomeSingleCourseVH();
            // attachToRoot is false so that each card can be added below with its own params.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.module_home_item_video_single, mLayoutRoot, false);
            holder.bindView(itemView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLayoutRoot.addView(holder.getItemView(),params);
            //重新计算边距
            params.weight = 1;
            params.topMargin = FZUtils.dpToPx(mContext,10);
            params.leftMargin = FZUtils.dpToPx(mContext,5);
            params.rightMargin = FZUtils.dpToPx(mContext,5);
            // Inner sides get 5dp each, which makes a 10dp gap between cards. The outer ends get
            // 10dp so the row edges match that gap.
            if (i == 0){
                params.leftMargin = FZUtils.dpToPx(mContext,10);
            }
            if (i == 3){
                params.rightMargin = FZUtils.dpToPx(mContext,10);
            }
            singleCourseVHs.add(holder);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_home_item_guess_love;
    }

    @Override
    public void updateView(D data, int position) {
        // Two patch hooks run in turn, one for the generic signature and one for the typed one,
        // and either can take over the whole update.
        if(PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 33726, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        FZHomeGuessLove love = data;
        if(PatchProxy.proxy(new Object[]{love, new Integer(position)}, this, changeQuickRedirect, false, 33724, new Class[]{FZHomeGuessLove.class, Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        // A null or empty list hides the item and also skips the exposure report at the end.
        if (love.loves == null || love.loves.size() < 1) {
            mItemView.setVisibility(View.GONE);
            return;
        }
        mItemView.setVisibility(View.VISIBLE);
        try {
            // If loves has fewer than four entries, get throws and the catch ends the loop. The
            // later holders then keep what they last showed, and exposure is still reported.
            for (HomeVideoSingleCourseVH vh : singleCourseVHs) {
                int index = singleCourseVHs.indexOf(vh);
                FZICourseVideo video = love.loves.get(index);
                // The type string is captured per card so that a click reports album or course for
                // that card's video.
                String type = video.isAlbum() ? "album" : "course";
                vh.getItemView().setOnClickListener(v -> {
                    if(PatchProxy.proxy(new Object[]{type, video, new Integer(position), v}, this, changeQuickRedirect, false, 33727, new Class[]{String.class, FZICourseVideo.class, Integer.TYPE, View.class}, Void.TYPE).isSupported){
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // position is the row's adapter position, not the card index, and the module
                    // label is fixed.
                    courseListener.onCourseClick(type, "猜你喜欢", video, position, "");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                vh.bindCourse(video, index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.updateExposeData(data,position);
    }
}
