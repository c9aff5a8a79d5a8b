/*
 * Shows one video or album in a filter-result list: a cover with rounded top corners, title,
 * duration, tag, star rating, a repeat-task marker and a choose icon. The constructor used sets
 * the mode flags, and updateView combines them with each item's album and repeat flags to decide
 * what is visible. Tapping the choose icon flips the item's mIsSelected and tells the Callback
 * which way it went. The holder keeps the last bound item for that click. Each method first lets
 * PatchProxy take over the call.
 */
package com.fz.childmodule.mclass.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.VideoFilterResult;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.RatingBar;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * The holder is its own click listener; updateView registers it on chooseImage.
 */
public class VideoFilterResultVH extends FZBaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RoundImageView coverImage;
    public TextView tagView, timeView, titleView;
    public ImageView chooseImage;
    public RatingBar ratingBar;
    public TextView repeatView;

    /**
     * The mode flags default to false. The first constructor sets only chooseMode, the second only
     * hideRepeat and albumMode, so neither constructor sets both chooseMode and albumMode.
     */
    public final Callback callback;
    public VideoFilterResult filterResult;
    public boolean hideRepeat;
    public boolean chooseMode;
    public boolean albumMode;

    /**
     * callback may be null, and then clicks on the choose icon change nothing.
     */
    public VideoFilterResultVH(boolean chooseMode, Callback callback) {
        this.callback = callback;
        this.chooseMode = chooseMode;
    }

    public VideoFilterResultVH(boolean hideRepeat, boolean album, Callback callback) {
        this.hideRepeat = hideRepeat;
        this.callback = callback;
        this.albumMode = album;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16183,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A second redirect check with its own id guards the actual view lookups.
        if (!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16186,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            coverImage = itemView.findViewById(R.id.mImgCover);
            tagView = itemView.findViewById(R.id.mTvTag);
            chooseImage = itemView.findViewById(R.id.mImgChoose);
            timeView = itemView.findViewById(R.id.mTvTime);
            titleView = itemView.findViewById(R.id.mTvTitle);
            ratingBar = itemView.findViewById(R.id.mRatingBar);
            repeatView = itemView.findViewById(R.id.mTvRepeat);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_videofilter_result;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16185,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Without a callback the item's flag is left unchanged.
        if (v == chooseImage && callback != null) {
            // The assignment flips mIsSelected and the if tests the new value: false to true calls
            // onSelect, true to false calls onDeselect. chooseImage's selected state is not
            // changed here; it follows the flag on the next bind.
            if (filterResult.mIsSelected = !filterResult.mIsSelected) {
                callback.onSelect(filterResult);
            } else {
                callback.onDeselect(filterResult);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect,
                false, 16187,
                new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        VideoFilterResult bean = (VideoFilterResult) data;
        if (!PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this,
                changeQuickRedirect, false, 16184,
                new Class[]{VideoFilterResult.class, int.class}, Void.TYPE).isSupported) {
            this.filterResult = bean;
            // Only the top corners get a 15dp radius.
            coverImage.setTopLeftRadius(FZUtils.dpToPx(mContext, 15));
            coverImage.setTopRightRadius(FZUtils.dpToPx(mContext, 15));
            coverImage.setBottomRightRadius(FZUtils.dpToPx(mContext, 0));
            coverImage.setBottomRightRadius(FZUtils.dpToPx(mContext, 0));
            // The icon state comes from the item flag on every bind, so recycled rows show the
            // right selection.
            chooseImage.setSelected(filterResult.mIsSelected);
            ChildImageLoader.getInstance().loadImage(mContext, coverImage, bean.pic);
            titleView.setText(bean.title);

            // Albums show no duration.
            if (bean.isAlbum()) {
                timeView.setVisibility(View.GONE);
            } else {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(bean.duration_time);
            }

            // The tag view is hidden when the tag is null or empty.
            if (TextUtils.isEmpty(bean.getTag())) {
                tagView.setVisibility(View.GONE);
            } else {
                tagView.setVisibility(View.VISIBLE);
                tagView.setText(bean.getTag());
            }

            // In choose mode, the repeat marker follows the item and the icon is always shown.
            // Otherwise, hideRepeat can suppress the marker, and albumMode decides which kind of
            // item gets the icon. For example, with albumMode set, a non-album row has no icon.
            if (chooseMode) {
                repeatView.setVisibility(bean.isRepeatTask() ? View.VISIBLE : View.GONE);
                chooseImage.setVisibility(View.VISIBLE);
            } else {
                repeatView.setVisibility(bean.isRepeatTask() && !hideRepeat ? View.VISIBLE : View.GONE);
                if (albumMode) {
                    chooseImage.setVisibility(bean.isAlbum() ? View.VISIBLE : View.GONE);
                } else {
                    chooseImage.setVisibility(bean.isAlbum() ? View.GONE : View.VISIBLE);
                }
            }
            // The listener is set on every bind; the click acts on whichever item filterResult
            // holds at that moment.
            chooseImage.setOnClickListener(this);
            ratingBar.setStar(bean.getStar());
        }
    }

    /**
     * Receives each toggle of the choose icon. The item passed in already holds its new
     * mIsSelected value.
     */
    public interface Callback {
        void onSelect(VideoFilterResult filterResult);

        void onDeselect(VideoFilterResult filterResult);
    }

}
