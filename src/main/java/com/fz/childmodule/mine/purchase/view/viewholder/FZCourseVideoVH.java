/*
 * Binds a course video item into a cell of a multi-column list, with switches for the buy and VIP
 * tags, the icon and count, and remove controls. findView attaches the views, fills in a 3dp
 * gutter if none was set, and sizes the cover height from the screen width and columnCount.
 * updateView then lays out one item: gutter padding on the cover by column, one tag chosen by
 * priority, the head avatar or play icon, the selection checkbox, a last-viewed overlay for
 * FZCourse items and the remove controls. Clicks go to optional head, select and remove listeners,
 * and each is checked for null at click time.
 */
package com.fz.childmodule.mine.purchase.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.purchase.model.FZCourse;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZCourseVideoVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.img_cover)
    public ImageView mImgCover;
    @BindView(R2.id.tv_count)
    public TextView mTvCount;
    @BindView(R2.id.tv_title)
    public TextView mTvTitle;
    @BindView(R2.id.tv_sub_title)
    public TextView mTvSubTitle;
    @BindView(R2.id.tv_tag)
    public TextView mTvTag;
    @BindView(R2.id.img_check)
    public ImageView mImgCheck;
    @BindView(R2.id.img_head)
    public ImageView mImgHead;
    @BindView(R2.id.layout_cover)
    public FrameLayout mLayoutCover;
    @BindView(R2.id.img_icon)
    public ImageView mImgIcon;
    @BindView(R2.id.layout_head)
    public FrameLayout mLayoutHead;
    @BindView(R2.id.tv_tag_strategy)
    public TextView mTvTagStrategy;
    @BindView(R2.id.tv_status)
    public TextView mTvStatus;
    @BindView(R2.id.img_remove)
    public ImageView mImgRemove;
    @BindView(R2.id.layout_center)
    public View mLayoutCenter;
    @BindView(R2.id.imgMiddle)
    public ImageView mImgMiddle;
    /**
     * findView reads this to size the cover and every bind reads it to pick the padding side, so
     * it must be set before findView for the two to agree.
     */
    public int columnCount = 2;
    /**
     * -1 means not set: findView replaces any negative value with 3dp, but keeps a value of zero
     * or more assigned before findView.
     */
    public int itemSpacing = -1;

    public interface OnHeadListener {
        void onHeadClick(String uid);
    }

    public interface OnRemoveListener {
        void onRemove(int position);
    }

    public interface OnSelectListener {
        void onSelect(int position, boolean isSelected);
    }

    public OnSelectListener selectListener;
    public OnHeadListener headListener;
    public OnRemoveListener removeListener;
    /**
     * These flags are read on each bind, so a change takes effect at the next updateView.
     * showIconAndCount only affects items without a head.
     */
    public boolean showBuyTag = true;
    public boolean showVipTag = true;
    public boolean showRemoveButtons = false;
    public boolean showIconAndCount = true;

    @Override // com.pelbelor.commonadapter.BaseViewHolder
    public int getLayoutResId() {
        return R.layout.module_mine_item_result_course;
    }

    @Override // com.pelbelor.commonadapter.BaseViewHolder
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 19715, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        FZCourseVideoVH vh = this;
        ButterKnife.bind(vh, itemView);
        // Only the height is changed here; the cover keeps the width given by the layout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vh.mLayoutCover.getLayoutParams();
        int i = vh.itemSpacing;
        if (i < 0) {
            vh.itemSpacing = FZUtils.dpToPx(vh.mContext, 3);
        }
        // Cover height for one column of the screen width at a 64:34 aspect ratio
        params.height = (FZUtils.getScreenWidth(vh.mContext) - vh.itemSpacing * (vh.columnCount - 1)) / vh.columnCount * 34 / 64;
        // Example: on a 1080px screen with two columns and a 9px gutter, (1080 - 9) / 2 = 535 and
        // 535 * 34 / 64 = 284, by integer division from left to right.
        vh.mLayoutCover.setLayoutParams(params);
    }

    @Override // com.pelbelor.commonadapter.BaseViewHolder
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 19717, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final FZICourseVideo video = (FZICourseVideo) data;
        // A second redirect check, keyed on the cast FZICourseVideo, can also take over the bind.
        if (PatchProxy.proxy(new Object[]{video, new Integer(position)}, this, changeQuickRedirect, false, 19716, new Class[]{FZICourseVideo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (video != null) {
            this.mItemView.setVisibility(View.VISIBLE);
            // Example with columnCount 2 and a 9px gutter: positions 0 and 2 get 4px right
            // padding, and positions 1 and 3 get 4px left padding. The padding goes on the cover
            // layout, not on the whole item.
            if (position % this.columnCount == 0) {
                this.mLayoutCover.setPadding(0, 0, this.itemSpacing / 2, 0);
            } else {
                this.mLayoutCover.setPadding(this.itemSpacing / 2, 0, 0, 0);
            }
            ChildImageLoader.getInstance().loadImage(this.mContext, this.mImgCover, video.getCover());
            // A null count turns into the text "null", but both head branches below hide the count
            // and its icon when the count is null.
            this.mTvCount.setText(String.valueOf(video.getCount()));
            this.mTvTitle.setText(video.getTitle());
            this.mTvSubTitle.setText(video.getSubTitle());
            // Reset to visible first, because a recycled holder may have hidden the tag for an
            // earlier item.
            this.mTvTag.setVisibility(View.VISIBLE);
            // Tag priority: a paid item (when showBuyTag is on) first, then VIP, then the item's
            // own tag, else no tag. Example: a VIP item that has its own tag skips the VIP label
            // and shows its own tag instead.
            if (video.isNeedBuy() && this.showBuyTag) {
                if (video.isAlbum()) {
                    this.mTvTag.setText(R.string.module_mine_payment_album);
                } else {
                    this.mTvTag.setText(R.string.module_mine_payment);
                }
                this.mTvTag.setBackgroundResource(R.color.c12);
            } else if (video.isVip() && this.showVipTag && TextUtils.isEmpty(video.getTag())) {
                this.mTvTag.setBackgroundResource(R.color.c11);
                if (video.isAlbum()) {
                    this.mTvTag.setText(R.string.module_mine_vip_course_album);
                } else {
                    this.mTvTag.setText(R.string.module_mine_vip_course);
                }
            } else if (!TextUtils.isEmpty(video.getTag())) {
                this.mTvTag.setText(video.getTag());
                this.mTvTag.setBackgroundResource(video.getTagColorResId());
            } else {
                this.mTvTag.setVisibility(View.GONE);
            }
            if (video.isStrategy()) {
                this.mTvTagStrategy.setVisibility(View.VISIBLE);
            } else {
                this.mTvTagStrategy.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(video.getHead())) {
                this.mImgHead.setVisibility(View.GONE);
                this.mLayoutHead.setVisibility(View.GONE);
                this.mImgIcon.setImageResource(R.drawable.home_icon_play);
                // Clears a handler left by an earlier item that had a head, so the hidden avatar
                // cannot report a stale uid.
                this.mImgHead.setOnClickListener(null);
                // The icon and count are hidden when the count is null, and for items without a
                // head also when showIconAndCount is off.
                if (video.getCount() == null || !this.showIconAndCount) {
                    this.mImgIcon.setVisibility(View.GONE);
                    this.mTvCount.setVisibility(View.GONE);
                } else {
                    this.mImgIcon.setVisibility(View.VISIBLE);
                    this.mTvCount.setVisibility(View.VISIBLE);
                }
            } else {
                this.mImgHead.setVisibility(View.VISIBLE);
                this.mLayoutHead.setVisibility(View.VISIBLE);
                // For items with a head, the like icon and count hide only when the count is null;
                // showIconAndCount is not read in this branch.
                this.mImgIcon.setVisibility(video.getCount() == null ? View.GONE : View.VISIBLE);
                this.mTvCount.setVisibility(video.getCount() == null ? View.GONE : View.VISIBLE);
                ChildImageLoader.getInstance().loadAvatar(this.mContext, this.mImgHead, video.getHead());
                this.mImgIcon.setImageResource(R.drawable.home_icon_like);
                this.mImgHead.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19718, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // The listener is read when the click happens, not when the bind runs, so
                        // a listener set after the bind still receives the click.
                        if (FZCourseVideoVH.this.headListener != null) {
                            FZCourseVideoVH.this.headListener.onHeadClick(video.getUid());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            if (video.isCanSelect()) {
                this.mImgCheck.setVisibility(View.VISIBLE);
                this.mImgCheck.setSelected(video.isSelected());
                this.mImgCheck.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19719, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // The view flips from the old model value and then the model flips, so
                        // both match. Example: selected becomes unselected in the view and the
                        // model, then onSelect(position, false) is sent.
                        FZCourseVideoVH.this.mImgCheck.setSelected(!video.isSelected());
                        video.setIsSelected(!video.isSelected());
                        if (FZCourseVideoVH.this.selectListener != null) {
                            // position is the value captured by this bind, not one looked up at
                            // click time.
                            FZCourseVideoVH.this.selectListener.onSelect(position, video.isSelected());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                this.mImgCheck.setVisibility(View.GONE);
            }
            // The overlay is set only for FZCourse instances; other FZICourseVideo types leave
            // mLayoutCenter and mImgMiddle as the previous bind left them.
            if (video instanceof FZCourse) {
                if (((FZCourse) video).isLastView) {
                    // A last-viewed item gets a half-transparent backdrop with a white play icon
                    // over the cover.
                    this.mLayoutCenter.setBackgroundResource(R.color.transparent_half);
                    this.mImgMiddle.setImageResource(R.drawable.ic_play_white);
                    this.mImgMiddle.setVisibility(View.VISIBLE);
                } else {
                    // Removes the backdrop a previous last-viewed item may have set on this
                    // recycled holder.
                    this.mLayoutCenter.setBackgroundDrawable(null);
                    this.mImgMiddle.setVisibility(View.GONE);
                }
            }
            if (this.showRemoveButtons) {
                this.mTvStatus.setVisibility(View.VISIBLE);
                this.mImgRemove.setVisibility(View.VISIBLE);
                // A single listener serves both the status text and the remove icon, so a tap on
                // either reports the same bound position.
                View.OnClickListener onClickAction = new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19720, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        if (FZCourseVideoVH.this.removeListener != null) {
                            FZCourseVideoVH.this.removeListener.onRemove(position);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                };
                this.mTvStatus.setOnClickListener(onClickAction);
                this.mImgRemove.setOnClickListener(onClickAction);
                // The early return skips the lines that hide these views.
                return;
            }
            // With remove buttons off, both controls are hidden, and any listeners from an earlier
            // bind can no longer be tapped.
            this.mTvStatus.setVisibility(View.GONE);
            this.mImgRemove.setVisibility(View.GONE);
            return;
        }
        // INVISIBLE rather than GONE keeps the empty cell's space, so the items around it stay in
        // their columns.
        this.mItemView.setVisibility(View.INVISIBLE);
    }
}
