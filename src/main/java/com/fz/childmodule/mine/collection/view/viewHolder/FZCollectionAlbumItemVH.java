/*
 * Shows one collected course album as a selectable row in a list and lets the user toggle that
 * row's selection. The list framework calls findView once to bind the widgets through ButterKnife,
 * then calls updateView each time the holder shows an item. updateView stores the bean and
 * position that onClick later reads, so a click is only handled correctly after at least one bind.
 * A toggle flips the album's own selected flag, mirrors it on the checkbox and reports the new
 * state and the position to the listener given to the constructor.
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
import com.fz.childmodule.mine.collection.model.bean.FZCourseAlbum;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZCourseTag;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class FZCollectionAlbumItemVH extends BaseViewHolder {
    /**
     * This is set when a hot-fix patch is loaded. While it is null, every PatchProxy.proxy call in
     * this class reports unsupported and the normal method body runs.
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
    @BindView(R.id.tvDuration)
    public TextView tvDuration;
    @BindView(R.id.tvCollect)
    public TextView tvCollect;
    @BindView(R.id.ratingBarLevel)
    public RatingBar ratingBarLevel;
    @BindView(R.id.tvViews)
    public TextView tvViews;
    @BindView(R.id.tv_sub_title)
    public TextView tvSubTitle;
    @BindView(R.id.textLevel)
    public TextView textLevel;

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public FZCourseAlbum album;
    /**
     * This may be null. onClick checks it before notifying.
     */
    public FZCollectionCheckListener checkListener;
    /**
     * Holds the position from the last updateView call, passed back unchanged to the listener so
     * it can find the toggled item.
     */
    public int position;

    public FZCollectionAlbumItemVH(FZCollectionCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void findView(View view) {
        // If an installed patch claims this method, PatchProxy runs the patch instead, isSupported
        // is true, and the original body is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16925, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills every @BindView field and wires onClick. It must run before updateView, or the
        // fields it uses are still null.
        ButterKnife.bind(this, view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_purchased_album;
    }

    @Override
    public void updateView(Object source, int p) {
        if (PatchProxy.proxy(new Object[]{source, new Integer(p)}, this, changeQuickRedirect, false, 16928, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZCourseAlbum bean = (FZCourseAlbum) source;
        // This is a second patch hook, keyed on the typed bean signature. Either hook can replace
        // the rest of the bind.
        if (PatchProxy.proxy(new Object[]{bean, new Integer(p)}, this, changeQuickRedirect, false, 16926, new Class[]{FZCourseAlbum.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The divider is hidden only above the first row. For example, p = 0 hides it and p = 3
        // shows it.
        if (p == 0) {
            mViewLine.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }
        // The holder is reused for other items, so the level text, rating bar and duration are
        // hidden, and the count shown, on every bind. That way nothing from a previous row stays
        // visible. The rating is still set below while hidden.
        textLevel.setVisibility(View.GONE);
        album = bean;
        position = p;
        ratingBarLevel.setVisibility(View.GONE);
        tvDuration.setVisibility(View.GONE);
        tvCollect.setVisibility(View.VISIBLE);
        // Concatenating with an empty string turns the value into a String, so the CharSequence
        // overload of setText is used rather than one that reads a number as a resource id.
        tvCollect.setText("" + bean.course_num);
        tvViews.setText(bean.views);
        ratingBarLevel.setRating(bean.dif_level);
        mTvTitle.setText(album.getTitle());
        // DateFormat.format accepts the millisecond value as a Number and renders it in the
        // default time zone as year-month-day hour:minute.
        mTvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(album.getCreateTimeMills()));
        // TextUtils.isEmpty is true for both null and zero length, so a missing sub-title
        // collapses its view instead of showing a blank line.
        if (!TextUtils.isEmpty(bean.sub_title)) {
            tvSubTitle.setText(bean.sub_title);
            tvSubTitle.setVisibility(View.VISIBLE);
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }
        // The corner radius is 8dp, converted to pixels for the device density.
        ChildImageLoader.getInstance().loadRoundImage(mContext, mImgCover, album.getCover(), FZUtils.dpToPx(mContext, 8));

        // Reset to visible on every bind before FZCourseTag.showTag fills it from the album, so a
        // state left by an earlier row does not carry over.
        mTvTag.setVisibility(View.VISIBLE);
        FZCourseTag.showTag(album, mTvTag);
        // 是否可以选择
        if (album.isCanSelect()) {
            mLayoutCheck.setVisibility(View.VISIBLE);
            mCheckbox.setChecked(album.isSelected());
            mCheckbox.setEnabled(true);
        } else {
            // Only the check area is hidden here. The checkbox's checked and enabled state stay as
            // the previous row left them.
            mLayoutCheck.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.layoutCheckClick, R.id.checkbox, R.id.layoutCheck})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16927, new Class[]{View.class}, Void.TYPE).isSupported) {
            // A patched click is still reported to analytics before returning.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // All three ids share one toggle, so a click on any of them flips the state once. For
        // example, if isSelected() is false, checked becomes true, the album is marked selected,
        // the box is ticked and the listener gets (true, position).
        switch (view.getId()) {
            case R.id.layoutCheckClick:
            case R.id.checkbox:
            case R.id.layoutCheck:
                boolean checked = !album.isSelected();
                album.setIsSelected(checked);
                mCheckbox.setChecked(checked);
                if (checkListener != null) {
                    checkListener.onCheckedChanged(checked, position);
                }
                break;
        }
        // The analytics hook records the click after the selection has changed.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


}
