/*
 * Shows one selectable course in a collection list, with its cover, title, time, optional
 * sub-title, duration, views and difficulty, and lets the user toggle its selection. findView
 * binds the widgets once through ButterKnife. updateView then stores the course and position that
 * onClick reads, so a click is only handled correctly after a bind. A toggle flips the course's
 * selected flag, mirrors it on the checkbox and reports the new state and position to the
 * listener. It inflates the same row layout as the album holder, so it hides the tag view and
 * fills a formatted duration instead of the count.
 */
package com.fz.childmodule.mine.collection.view.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.collection.contract.FZCollectionCheckListener;
import com.fz.childmodule.mine.collection.model.bean.FZTaskChooseCourse;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class FZCollectionCourseItemVH extends BaseViewHolder {
    /**
     * This is set when a hot-fix patch is loaded. While it is null, each PatchProxy call here
     * falls through to the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.view_line)
    public View mViewLine;
    @BindView(R.id.img_cover)
    public ImageView mImgCover;
    @BindView(R.id.tv_tag)
    public TextView mTvTag;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_time)
    public TextView mTvTime;

    @BindView(R.id.layoutCheck)
    public RelativeLayout mLayoutCheck;
    @BindView(R.id.checkbox)
    public CheckBox mCheckbox;

    @BindView(R.id.tvViews)
    public TextView tvViews;
    @BindView(R.id.tvDuration)
    public TextView tvDuration;
    @BindView(R.id.ratingBarLevel)
    public RatingBar ratingBarLevel;
    @BindView(R.id.tv_sub_title)
    public TextView tvSubTitle;

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public FZTaskChooseCourse course;
    /**
     * This may be null. onClick checks it before notifying.
     */
    public FZCollectionCheckListener checkListener;
    /**
     * Holds the position from the last updateView call, handed back to the listener on a toggle.
     */
    public int position;

    public FZCollectionCourseItemVH(FZCollectionCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void findView(View view) {
        // If a patch claims this method, it runs instead and the ButterKnife bind below is
        // skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16933, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // This must run before updateView, or every bound field is still null.
        ButterKnife.bind(this, view);
    }

    @Override
    public int getLayoutResId() {
        // This is the same layout the album holder uses. That is why this holder's binding still
        // requires tvCollect even though nothing here shows it.
        return R.layout.module_mine_item_purchased_album;
    }

    @Override
    public void updateView(Object source, int p) {
        if (PatchProxy.proxy(new Object[]{source, new Integer(p)}, this, changeQuickRedirect, false, 16937, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZTaskChooseCourse bean = (FZTaskChooseCourse) source;
        // This is a second patch hook, keyed on the typed course signature. Either hook can
        // replace the rest of the bind.
        if (PatchProxy.proxy(new Object[]{bean, new Integer(p)}, this, changeQuickRedirect, false, 16934, new Class[]{FZTaskChooseCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        course = bean;
        // The divider is hidden only for position 0. For example, p = 0 hides it and p = 2 shows
        // it.
        if (p == 0) {
            mViewLine.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }
        position = p;
        mTvTitle.setText(course.getTitle());
        ChildImageLoader.getInstance().loadRoundImage(mContext, mImgCover, course.getCover(), FZUtils.dpToPx(mContext, 8));
        // DateFormat.format takes the millisecond value as a Number and renders it in the default
        // time zone.
        mTvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(course.getCreateTimeMills()));
        // A null or empty sub-title hides the view, so no blank line remains from a reused row.
        if (!TextUtils.isEmpty(course.sub_title)) {
            tvSubTitle.setText(course.sub_title);
            tvSubTitle.setVisibility(View.VISIBLE);
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }
        // For example, a duration of 125 passes 125 to formatDuration, which takes its
        // minutes-and-seconds branch.
        tvDuration.setText(formatDuration(course.duration));
        tvViews.setText(course.views);
        ratingBarLevel.setRating(course.dif_level);
        // Hidden on every bind, because the shared layout's tag view may still be showing from
        // earlier use.
        mTvTag.setVisibility(View.GONE);
        // 是否可以选择
        if (course.isCanSelect()) {
            // The checkbox is enabled before its checked state is set.
            mLayoutCheck.setVisibility(View.VISIBLE);
            mCheckbox.setEnabled(true);
            mCheckbox.setChecked(course.isSelected());
        } else {
            // Unlike the album holder, this branch also disables the checkbox, so a hidden box is
            // not left enabled from an earlier selectable row.
            mCheckbox.setEnabled(false);
            mLayoutCheck.setVisibility(View.GONE);
        }
    }

    // duration is in seconds; shows minutes and the remaining seconds
    private String formatDuration(int duration) {
        // A patched result is returned as is, and the computation below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeQuickRedirect, false, 16935, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Integer division and remainder split the value. 125 gives minutes 2 and seconds 5,
        // taking the first branch. 120 gives seconds 0, returning only minutes. 45 gives minutes
        // 0, returning only seconds. A negative value truncates toward zero, so -30 gives minutes
        // 0 and seconds -30.
        int minutes = duration / 60;
        int seconds = duration % 60;
        if (minutes > 0) {
            if (seconds > 0) {
                return "" + minutes + "" + seconds + "";
            }
            return "" + minutes + "";
        }
        return "" + seconds + "";
    }

    @OnClick({R.id.layoutCheckClick, R.id.checkbox, R.id.layoutCheck})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16936, new Class[]{View.class}, Void.TYPE).isSupported) {
            // A patched click is still reported to analytics.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Any of the three ids flips the selection once. For example, if the course is selected,
        // checked becomes false, the flag and box are cleared, and the listener gets (false,
        // position).
        switch (view.getId()) {
            case R.id.layoutCheckClick:
            case R.id.checkbox:
            case R.id.layoutCheck:
                boolean checked = !course.isSelected();
                course.setIsSelected(checked);
                mCheckbox.setChecked(checked);
                if (checkListener != null) {
                    checkListener.onCheckedChanged(checked, position);
                }
                break;
        }
        // The click is recorded for analytics after the toggle.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
