/*
 * Binds one course video item into a cell of a multi-column list. findView runs first: it attaches
 * the views through ButterKnife, sets a 3dp gutter and sizes the cover from the screen width,
 * columnCount and that gutter. updateView then fills the cell from an FZICourseVideo and splits
 * the gutter by column. On every bind it sets the visibility of each optional view, so a recycled
 * cell does not keep the last item's state. Head and checkbox clicks go to the optional
 * headListener and selectListener, and findView, updateView and both helpers first pass their call
 * to PatchProxy and skip their body when it reports the call as supported.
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
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * T is only the adapter's item type: updateView still casts any non-null item to FZICourseVideo,
 * so any other item type throws ClassCastException.
 */
public class FZBaseCourseVideoVH<T> extends BaseViewHolder<T> {
    /**
     * Static redirect handed to every PatchProxy.proxy check in this class.
     */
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


    @BindView(R2.id.imgMiddle)
    public ImageView imgMiddle;

    /**
     * Read by changeCoverHeight during findView to set the cover width, and again on every bind to
     * pick the item's column, so it has to be set before findView for the two to agree.
     */
    public int columnCount = 2;
    /**
     * Gutter in pixels between columns; findView always overwrites it with 3dp, so a value
     * assigned before then is lost.
     */
    public int itemSpacing = 0;
    /**
     * Both listeners are optional and are checked for null at click time, so they can be set or
     * replaced after a bind.
     */
    public OnSelectListener selectListener;
    public OnHeadListener headListener;

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_view_item_result_course;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19707, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, view);
        // Set before changeCoverHeight runs, because the cover width subtracts this gutter.
        itemSpacing = FZUtils.dpToPx(mContext, 3);
        changeCoverHeight();
    }

    @Override
    public void updateView(Object data, int pos) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(pos)}, this, changeQuickRedirect, false, 19708, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (data != null) {
            final FZICourseVideo video = (FZICourseVideo) data;
            mItemView.setVisibility(View.VISIBLE);
            processSpace(pos);
            ChildImageLoader.getInstance().loadImage(mContext, mImgCover, video.getCover());

            // TextUtils.isEmpty is true for null as well as "", so both show "0"; a count that is
            // not a plain integer makes Integer.parseInt throw NumberFormatException.
            if (!TextUtils.isEmpty(video.getCount())) {
                mTvCount.setText(FZUtils.formatCount(Integer.parseInt(video.getCount())));
            } else {
                mTvCount.setText("0");
            }
            mTvTitle.setText(video.getTitle());
            mTvSubTitle.setText(video.getSubTitle());
            // Reset to visible first, because a recycled holder may still have the tag hidden from
            // an earlier item.
            mTvTag.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(video.getTag())) {
                mTvTag.setText(video.getTag());
                mTvTag.setBackgroundResource(video.getTagColorResId());
            } else {
                mTvTag.setVisibility(View.GONE);
            }

            if (video.isStrategy()) {
                mTvTagStrategy.setVisibility(View.VISIBLE);
            } else {
                mTvTagStrategy.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(video.getHead())) {
                mImgHead.setVisibility(View.GONE);
                mLayoutHead.setVisibility(View.GONE);
                mImgIcon.setImageResource(R.drawable.home_icon_play);
                // Clears the click handler left by an earlier item that had a head, so tapping the
                // hidden avatar cannot report a stale uid.
                mImgHead.setOnClickListener(null);
            } else {
                mImgHead.setVisibility(View.VISIBLE);
                mLayoutHead.setVisibility(View.VISIBLE);
                ChildImageLoader.getInstance().loadAvatar(mContext, mImgHead, video.getHead());
                mImgIcon.setImageResource(R.drawable.home_icon_like);
                mImgHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19711, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        if (headListener != null) {
                            headListener.onHeadClick(video.getUid());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            if (video.isCanSelect()) {
                mImgCheck.setVisibility(View.VISIBLE);
                mImgCheck.setSelected(video.isSelected());
                mImgCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19712, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // The view is flipped from the old model value before the model itself
                        // flips, so both end up equal. Example: unselected becomes selected in the
                        // view and the model, then onSelect(pos, true) is sent.
                        mImgCheck.setSelected(!video.isSelected());
                        video.setIsSelected(!video.isSelected());

                        if (selectListener != null) {
                            // pos is the position captured when this listener was built during the
                            // bind, not a position looked up at click time.
                            selectListener.onSelect(pos, video.isSelected());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                mImgCheck.setVisibility(View.GONE);
            }

            // getMiddleImg is a drawable resource id; zero or a negative value hides the overlay
            // image.
            if (video.getMiddleImg() > 0) {
                imgMiddle.setVisibility(View.VISIBLE);
                imgMiddle.setImageResource(video.getMiddleImg());
            } else {
                imgMiddle.setVisibility(View.GONE);
            }


        } else {
            // INVISIBLE rather than GONE keeps the empty cell's space, so the items around it stay
            // in their columns.
            mItemView.setVisibility(View.INVISIBLE);
        }
    }


    // Splits the spacing between the two sides depending on the item's column
    private void processSpace(int pos) {
        if (PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 19710, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example with columnCount 2 and a 9px gutter: positions 0, 2 and 4 get 4px right padding,
        // and positions 1, 3 and 5 get 4px left padding, because 9 / 2 is 4 in integer division.
        if (pos % columnCount == 0) {
            mItemView.setPadding(0, 0, itemSpacing / 2, 0);
        } else {
            mItemView.setPadding(itemSpacing / 2, 0, 0, 0);
        }
    }

    // Sizes the cover to one column of the screen width with a 64:34 aspect ratio
    private void changeCoverHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19709, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLayoutCover.getLayoutParams();
        // Example: on a 1080px screen with two columns and a 9px gutter, the width is (1080 - 9) /
        // 2 = 535 and the height is 535 * 34 / 64 = 284, by integer division.
        params.width = (FZUtils.getScreenWidth(mContext) - itemSpacing * (columnCount - 1)) / columnCount;
        params.height = params.width * 34 / 64;
        mLayoutCover.setLayoutParams(params);
    }

    public interface OnSelectListener {
        void onSelect(int pos, boolean isSelected);
    }

    public interface OnHeadListener {
        void onHeadClick(String uid);
    }
}
