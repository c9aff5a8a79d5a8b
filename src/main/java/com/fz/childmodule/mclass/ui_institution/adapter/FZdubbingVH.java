/*
 * Shows one dubbing course as a list row with a cover, a title and a choose icon, and lets the
 * user toggle that course's selection. getLayoutResId names the row layout and findView caches the
 * views. updateView writes into those cached fields, so it must run after findView; it also stores
 * the course and registers this holder as the icon's click listener. onClick flips the stored
 * course's isSelected flag and tells the Callback which way it went, so the selection lives in the
 * bean rather than in the holder.
 */
package com.fz.childmodule.mclass.ui_institution.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZDubbingCourseBean;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.RatingBar;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZdubbingVH extends FZBaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null. In that case a click changes nothing and only the click tracking runs.
     */
    public Callback callback;
    /**
     * The course last passed to updateView. onClick changes isSelected on this same object in
     * place.
     */
    public FZDubbingCourseBean course;
    public RoundImageView imgCover;
    public ImageView imgChoose;
    public TextView tvTitle;
    public TextView tvTime;

    /**
     * Told after the choose icon has flipped the course's selected flag.
     */
    public interface Callback {
        void onSelected(FZDubbingCourseBean course);

        void onUnselected(FZDubbingCourseBean course);
    }

    public FZdubbingVH(Callback callback) {
        this.callback = callback;
    }

    @Override // com.fz.lib.childbase.FZBaseViewHolder
    public int getLayoutResId() {
        return R.layout.child_class_dubbing_vh;
    }

    @Override // com.fz.lib.childbase.FZBaseViewHolder
    public void findView(View itemView) {
        // When PatchProxy reports the call supported, the lookups are skipped and the view fields
        // stay null.
        if (!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 14808, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.imgCover = (RoundImageView) itemView.findViewById(R.id.mImgCover);
            TextView mTvTag = (TextView) itemView.findViewById(R.id.mTvTag);
            this.imgChoose = (ImageView) itemView.findViewById(R.id.mImgChoose);
            this.tvTime = (TextView) itemView.findViewById(R.id.mTvTime);
            this.tvTitle = (TextView) itemView.findViewById(R.id.mTvTitle);
            RatingBar mRatingBar = (RatingBar) itemView.findViewById(R.id.mRatingBar);
            TextView mTvRepeat = (TextView) itemView.findViewById(R.id.mTvRepeat);
        }
    }

    @Override // com.fz.lib.childbase.FZBaseViewHolder
    public void updateView(Object object, int position) {
        if (!PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 14811, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The cast needs the item to be a FZDubbingCourseBean; anything else throws
            // ClassCastException.
            updateView((FZDubbingCourseBean) object, position);
        }
    }

    public void updateView(FZDubbingCourseBean newCourse, int position) {
        if (!PatchProxy.proxy(new Object[]{newCourse, new Integer(position)}, this, changeQuickRedirect, false, 14809, new Class[]{FZDubbingCourseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.course = newCourse;
            // Setting the icon's selected state from the bean on every bind keeps a reused row
            // from showing the previous course's choice.
            this.imgChoose.setSelected(newCourse.isSelected);
            ChildImageLoader.getInstance().loadImage(this.mContext, this.imgCover, newCourse.pic);
            this.tvTitle.setText(newCourse.title);
            // The time label never shows in this list.
            this.tvTime.setVisibility(View.GONE);
            // Registered on every bind. Setting the same listener again just replaces it.
            this.imgChoose.setOnClickListener(this);
        }
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View v) {
        Callback currentCallback;
        // All three checks must pass: no patch, the click came from the choose icon, and a
        // callback is set. course must already be set by updateView, or the flag flip throws
        // NullPointerException.
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14810, new Class[]{View.class}, Void.TYPE).isSupported && v == this.imgChoose && (currentCallback = this.callback) != null) {
            FZDubbingCourseBean clickedCourse = this.course;
            // The flag flips first and is reported after. For example, a click on a course with
            // isSelected true leaves it false, and onUnselected receives the course.
            clickedCourse.isSelected = !clickedCourse.isSelected;
            if (clickedCourse.isSelected) {
                currentCallback.onSelected(clickedCourse);
            } else {
                currentCallback.onUnselected(clickedCourse);
            }
        }
        // Runs for every click, including patched ones and clicks that reached no callback.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
