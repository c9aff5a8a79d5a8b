/*
 * Four-card variant of the two-card course row. It reuses the parent's binding, tap handling and
 * exposure check, and only changes how the cards are built and spaced. Each card is a
 * LandHomeSingleCourseVH added to the inherited holder list. The inherited bind path therefore
 * expects at least four courses in the wrapper.
 */
package com.fz.module.main.homepages.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.HomeVideo4Wrapper;
import com.fz.module.main.landhomepages.vh.LandHomeSingleCourseVH;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZHomeCourseVH4<D extends HomeVideo4Wrapper> extends FZHomeCourseVH2 {

    public FZHomeCourseVH4(@NonNull OnHomeCourseListener listener, OnItemExposeListener exposeListener) {
        super(listener,exposeListener);
    }

    @Override
    public void findView(View itemView) {
        ButterKnife.bind(this, itemView);
        // Every inner edge gets 5dp and the two outer edges 10dp, so neighbours are 10dp apart:
        // card 0 has 10/5, cards 1 and 2 have 5/5, and card 3 has 5/10.
        for (int i = 0; i < 4; i++) {
            BaseViewHolder<FZICourseVideo> singleVh = new LandHomeSingleCourseVH();
            singleVh.bindView(LayoutInflater.from(mContext).inflate(R.layout.module_home_item_video_single, mLayoutRoot, false));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            params.leftMargin = FZUtils.dpToPx(mContext, 5);
            params.rightMargin = FZUtils.dpToPx(mContext, 5);
            if (i == 0) {
                params.leftMargin = FZUtils.dpToPx(mContext, 10);
            } else if (i == 3) {
                params.rightMargin = FZUtils.dpToPx(mContext, 10);
            }
            mLayoutRoot.addView(singleVh.getItemView(), params);
            // No cast is needed because the superclass is extended as a raw type, which erases the
            // list's element type.
            singleCourseHolders.add(singleVh);
        }
    }

}
