/*
 * Binds a course or dubbing video item into a grid cell with a cover, play count, title pair, tag
 * badges, an optional uploader avatar and an optional selection check. findView looks up the child
 * views, sets the column spacing and sizes the cover from the screen width. updateView then casts
 * each item and hands it to bindItem, which shows or hides each part from the item's flags.
 * columnCount and selectableBackground are read inside findView, so they must be set (and
 * loadSelectableBackground called) before the views are found; taps are reported through the two
 * optional listeners.
 */
package com.fz.lib.childbase.vh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.R;
import com.fz.lib.childbase.data.javabean.FZCourse;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZHeadIconHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.RatingBar;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZBaseCourseVideoVH<T extends FZICourseVideo> extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect; //热修复补丁

    /**
     * Receives the adapter position and the item's new selection state when the check image is
     * tapped; may stay null.
     */
    public OnSelectListener selectListener;
    public OnHeadListener headListener;
    /**
     * Number of grid columns, used for the cover height and for choosing which side of a cell gets
     * padding; must be positive, and only affects the cover height if set before findView.
     */
    public int columnCount = 2;
    /**
     * Gap between columns in pixels; findView replaces the 0 default with 3dp, and each
     * neighbouring cell pads half of it.
     */
    public int spacing = 0;

    /**
     * Set as the cell background in findView only when it was loaded before that call.
     */
    public Drawable selectableBackground;

    public FZBaseCourseVideoVH() {

    }

    public FZBaseCourseVideoVH(@NonNull OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Resolves the theme's selectableItemBackground so the cell gets the platform touch feedback;
     * as in every method here, the body is skipped when a Robust patch reports that it handled the
     * call.
     */
    public void loadSelectableBackground(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 28478, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        int[] attrs = new int[]{android.R.attr.selectableItemBackground};
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
        selectableBackground = typedArray.getDrawable(0);
        // The TypedArray goes back to its pool here; the drawable already read from it stays
        // usable.
        typedArray.recycle();
    }

    public void bindItem(T item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 28480, new Class[]{FZICourseVideo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (item != null) {
            mItemView.setVisibility(View.VISIBLE);
            setPaddingByLayoutSpacing(position);
            ChildImageLoader.getInstance().loadImage(mContext, coverImage, item.getCover());
            countView.setText(FZUtils.formatCount(Utils.parseInt(item.getCount(), 0)));
            // When the title occurs inside the fixed literal, title and subtitle trade places, so
            // the subtitle becomes the headline.
            if (item.getTitle() != null && "每日一句".indexOf(item.getTitle()) != -1) {
                titleView.setText(item.getSubTitle());
                subTitleView.setText(item.getTitle());
            } else {
                titleView.setText(item.getTitle());
                subTitleView.setText(item.getSubTitle());
            }

            // Visibility is reset on every bind because holders are reused; without this a tag
            // hidden for an earlier item would stay hidden.
            tagView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getTag())) {
                tagView.setText(item.getTag());
                tagView.setBackgroundResource(item.getTagColorResId());
            } else {
                tagView.setVisibility(View.GONE);
            }
            if (item.isStrategy()) {
                strategyTagView.setVisibility(View.VISIBLE);
            } else {
                strategyTagView.setVisibility(View.GONE);
            }
            // This binder never shows the ad tag.
            adTagView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(item.getHead())) {
                headImage.setVisibility(View.GONE);
                headLayout.setVisibility(View.GONE);
                iconImage.setImageResource(R.drawable.lib_childbase_home_icon_play);
                // Clearing the listener keeps a recycled cell from opening the previous uploader's
                // page.
                headImage.setOnClickListener(null);
            } else {
                headImage.setVisibility(View.VISIBLE);
                headLayout.setVisibility(View.VISIBLE);
                ChildImageLoader.getInstance().loadAvatar(mContext, headImage, item.getHead());
                iconImage.setImageResource(R.drawable.lib_childbase_home_icon_like);
                FZHeadIconHelper.applyHeadIconByType(headIconImage, item);
                // Opens the uploader's home page first and only then tells headListener, passing
                // the same uid.
                headImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(GlobalRouter.getInstance().getPersonHomeActivityIntent(mContext, item.getUid()));
                        if (headListener != null) {
                            headListener.onHeadClick(item.getUid());
                        }
                    }
                });
            }
            if (item.isCanSelect()) {
                checkImage.setVisibility(View.VISIBLE);
                checkImage.setSelected(item.isSelected());
                checkImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view is flipped before the item so both read the old state; an
                        // unselected item becomes selected and onItemSelected(position, true)
                        // fires.
                        checkImage.setSelected(!item.isSelected());
                        item.setIsSelected(!item.isSelected());
                        if (selectListener != null) {
                            selectListener.onItemSelected(position, item.isSelected());
                        }
                    }
                });
            } else {
                checkImage.setVisibility(View.GONE);
            }

            // getMiddleImg is used as a drawable resource id; 0 or less hides the overlay.
            if (item.getMiddleImg() > 0) {
                middleImage.setVisibility(View.VISIBLE);
                middleImage.setImageResource(item.getMiddleImg());
            } else {
                middleImage.setVisibility(View.GONE);
            }

            cooperationTagView.setVisibility(item.isCooperation()?View.VISIBLE:View.GONE);

            // Classic items hide the play icon and count, including the count text set above.
            if (item.isClassic()) {
                iconImage.setVisibility(View.GONE);
                countView.setVisibility(View.GONE);
            } else {
                iconImage.setVisibility(View.VISIBLE);
                countView.setVisibility(View.VISIBLE);
            }
        } else {
            // A null item makes the cell invisible rather than gone, so it still holds its grid
            // slot.
            mItemView.setVisibility(View.INVISIBLE);
        }

        // Runs after the middle-overlay block and so overrides it for any FZCourse: a last-viewed
        // course gets a half-transparent centre with a play icon, any other course loses the
        // overlay; a null item fails instanceof and skips this.
        if (item instanceof FZCourse) {
            if (((FZCourse) item).isLastView) {
                centerLayout.setBackgroundResource(R.color.transparent_half);
                middleImage.setImageResource(R.drawable.lib_childbase_dubbing_icon_play);
                middleImage.setVisibility(View.VISIBLE);
            } else {
                centerLayout.setBackgroundDrawable(null);
                middleImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28479, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        coverImage = (ImageView) view.findViewById(R.id.img_cover);
        countView = (TextView) view.findViewById(R.id.tv_count);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        adTagView = (TextView) view.findViewById(R.id.tv_ad_tag);
        subTitleView = (TextView) view.findViewById(R.id.tv_sub_title);
        tagView = (TextView) view.findViewById(R.id.tv_tag);
        checkImage = (ImageView) view.findViewById(R.id.img_check);
        headImage = (ImageView) view.findViewById(R.id.img_head);

        coverLayout = (FrameLayout) view.findViewById(R.id.layout_cover);
        iconImage = (ImageView) view.findViewById(R.id.img_icon);
        headIconImage = (ImageView) view.findViewById(R.id.img_head_icon);
        headLayout = (FrameLayout) view.findViewById(R.id.layout_head);
        strategyTagView = (TextView) view.findViewById(R.id.tv_tag_strategy);
        middleImage = (ImageView) view.findViewById(R.id.imgMiddle);
        cooperationTagView = (TextView) view.findViewById(R.id.tv_tag_cooperation);
        diffLayout = (RelativeLayout) view.findViewById(R.id.mLayDiff);
        TextView tvDiff = (TextView) view.findViewById(R.id.mTvDiff);
        ratingBar = (RatingBar) view.findViewById(R.id.mRatingBar);
        repeatView = (TextView) view.findViewById(R.id.mTvRepeat);
        centerLayout = view.findViewById(R.id.layout_center);
        // Only takes effect if loadSelectableBackground ran before findView.
        if (selectableBackground != null) {
            view.setBackgroundDrawable(selectableBackground);
        }

        // Must come before setCoverHeight, which reads spacing.
        spacing = FZUtils.dpToPx(mContext, 3);
        setCoverHeight();
    }

    public RatingBar ratingBar;
    public RelativeLayout diffLayout;
    public TextView repeatView;

    public TextView countView;
    public TextView titleView;
    public TextView adTagView;
    public TextView subTitleView;
    public TextView tagView;
    public ImageView checkImage;
    public ImageView headImage;

    public FrameLayout coverLayout;
    public ImageView coverImage;
    public ImageView iconImage;
    public ImageView headIconImage;
    public FrameLayout headLayout;
    public TextView strategyTagView;

    public ImageView middleImage;
    public TextView cooperationTagView;

    public View centerLayout;

    public interface OnSelectListener {
        void onItemSelected(int position, boolean isSelected);
    }

    public interface OnHeadListener {
        void onHeadClick(String id);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.lib_childbase_fz_item_result_course;
    }

    /**
     * Makes the cover 34/64 of one column's width, with columns sharing the screen width minus the
     * gaps between them.
     */
    private void setCoverHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28481, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) coverLayout.getLayoutParams();
        // Integer arithmetic: a 1080px screen, spacing 9 and 2 columns gives (1080 - 9) / 2 = 535,
        // then 535 * 34 / 64 = 284px.
        layoutParams.height = (FZUtils.getScreenWidth(mContext) - spacing * (columnCount - 1)) / columnCount * 34 / 64;
        coverLayout.setLayoutParams(layoutParams);
    }

    private void setPaddingByLayoutSpacing(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 28482, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The first column pads on its right and every other column on its left; with spacing 9
        // each side gets 4px, so a two-column gap totals 8px.
        if (position % columnCount == 0) {
            mItemView.setPadding(0, 0, spacing / 2, 0);
        } else {
            mItemView.setPadding(spacing / 2, 0, 0, 0);
        }
    }

    @Override
    public void updateView(Object item, int pos) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(pos)}, this, changeQuickRedirect, false, 28483, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast checks only against FZICourseVideo, so another type fails here with
        // ClassCastException; null passes and leaves the cell invisible.
        bindItem((T) item, pos);
    }
}
