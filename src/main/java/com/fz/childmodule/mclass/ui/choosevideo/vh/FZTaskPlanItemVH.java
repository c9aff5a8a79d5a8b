/*
 * Binds one course-video card in a two-column grid. findView sizes the cover area from the screen
 * width, and updateView fills the card from whichever of three course types the item is. Padding
 * chosen by position parity makes the gap between the columns. A tap on the select icon is
 * forwarded through OnItemSelectedListener with the item and its position. Most methods first ask
 * the patch proxy and skip their body when it reports the call as handled.
 */
package com.fz.childmodule.mclass.ui.choosevideo.vh;

import com.fz.childmodule.mclass.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZCourseAlbum;
import com.fz.childmodule.mclass.data.bean.FZTaskChooseCourse;
import com.fz.childmodule.mclass.data.bean.FZTaskCourseListBean;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZTaskPlanItemVH extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only true is ever assigned, so setViewPagger always applies the column padding.
     */
    private boolean paddingEnabled = true;
    /**
     * Read by the select-icon click handler at click time, so a later change also applies to cards
     * that are already bound.
     */
    public OnItemSelectedListener listener;

    public FZTaskPlanItemVH(OnItemSelectedListener listener) {
        this.paddingEnabled = true;
        this.listener = listener;
    }


    /**
     * Implemented by the card's owner; index is the position passed to updateView.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(View v, FZICourseVideo item, int index);
    }

    @BindView(R2.id.imgBg)
    ImageView imgBg;
    @BindView(R2.id.textPlayNum)
    TextView textPlayNum;
    @BindView(R2.id.mTvTag)
    TextView mTvTag;
    @BindView(R2.id.textDuration)
    TextView textDuration;
    @BindView(R2.id.layoutBg)
    RelativeLayout mLayoutBg;
    @BindView(R2.id.textTitle)
    TextView textTitle;
    @BindView(R2.id.textCourseTag)
    TextView textCourseTag;
    @BindView(R2.id.select_img)
    ImageView selectImg;

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 10481, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, itemView);

        int screenWidth = FZUtils.getScreenWidth(mContext);
        // two items per row, separated by a 4dp gap
        int imgBgWidth = (screenWidth - FZUtils.dpToPx(mContext, 4)) / 2;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutBg.getLayoutParams();
        // Height keeps a fixed width-to-height ratio. For example, a 1080px screen with 4dp as
        // 12px gives width (1080 - 12) / 2 = 534 and height 534 / 1.9578947 ≈ 272, truncated by
        // the int cast.
        layoutParams.height = (int) (imgBgWidth / 1.9578947f);
        layoutParams.width = imgBgWidth;
        mLayoutBg.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_view_taskplan_item;
    }

    @Override
    public void updateView(Object t, int position) {
        if (PatchProxy.proxy(new Object[]{t, position}, this, changeQuickRedirect, false, 10485, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZICourseVideo item = (FZICourseVideo) t;
        updateView(item, position);
    }

    private void updateView(FZICourseVideo item, int position) {
        // A null item leaves the card as it was last bound.
        if (!PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 10483, new Class[]{FZICourseVideo.class, Integer.TYPE}, Void.TYPE).isSupported && item != null) {
            selectImg.setSelected(item.isSelected());

            if (!TextUtils.isEmpty(item.getTag())) {
                mTvTag.setText(item.getTag());
                mTvTag.setBackgroundColor(mContext.getResources().getColor(item.getTagColorResId()));
                mTvTag.setVisibility(View.VISIBLE);
            } else {
                mTvTag.setVisibility(View.GONE);
            }
            setViewPagger(position);
            // Duration and select icon are made visible on every bind because the album branch
            // hides them, and a holder last bound to an album may later show another type.
            textDuration.setVisibility(View.VISIBLE);
            selectImg.setVisibility(View.VISIBLE);

            if (item instanceof FZTaskChooseCourse) {
                FZTaskChooseCourse bean = (FZTaskChooseCourse) item;
                ChildImageLoader.getInstance().loadImage(mContext, imgBg, bean.getCover());
                textTitle.setText(bean.title);
                textPlayNum.setText(bean.views);
                textCourseTag.setText(getDifficultyLabel(bean.dif_level));
                textDuration.setText(formatDuration(bean.duration));
            } else if (item instanceof FZCourseAlbum) {
                FZCourseAlbum bean = (FZCourseAlbum) item;
                ChildImageLoader.getInstance().loadImage(mContext, imgBg, bean.getCover());
                textTitle.setText(bean.album_title);
                textPlayNum.setText(bean.views);
                // Albums show no duration and cannot be selected from this card.
                textDuration.setVisibility(View.GONE);
                textCourseTag.setText(getDifficultyLabel(bean.dif_level) + "");
                selectImg.setVisibility(View.GONE);
            } else if (item instanceof FZTaskCourseListBean) {
                FZTaskCourseListBean bean = (FZTaskCourseListBean) item;

                textTitle.setText(bean.title);
                textPlayNum.setText(bean.views);
                textDuration.setText(formatDuration(bean.duration));
                // This type uses its own text difficulty label and its pic field instead of
                // getDifficultyLabel and getCover.
                textCourseTag.setText(bean.dif_level_zh);
                ChildImageLoader.getInstance().loadImage(mContext, imgBg, bean.pic);
            }

            // A new listener is set on each bind so that clicks report the current item and
            // position.
            selectImg.setOnClickListener(new FZTaskPlanItemVH$1(this, item, position));

        }
    }

    private String getDifficultyLabel(int difLevel) {
        switch (difLevel) {
            case 2:
                return "";
            case 3:
                return "";
            case 4:
                return "";
            case 5:
                return "";
            default:
                return "";
        }
    }

    private String formatDuration(int duration) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeQuickRedirect, false, 10484, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String result = "";
        // Works in whole seconds: 125 gives minute 2 and second 5, so "02:05". Minutes wrap at 60,
        // so 3725 also gives "02:05".
        int second = duration % 60;
        int minute = duration / 60 % 60;
        StringBuilder builder = new StringBuilder();
        // Both parts are padded to two digits.
        if (minute < 10) {
            builder.append("0");
        } else {
            builder.append("");
        }
        result = builder.append(minute).toString() + ":" + (second < 10 ? "0" + second : "" + second);
        return result;
    }

    private void setViewPagger(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10482, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Even positions, the left column, get 2dp right padding and odd positions get 2dp left
        // padding. Two neighbours therefore leave the 4dp gap that findView subtracts from the
        // screen width. Top and bottom get 10dp.
        if (paddingEnabled) {
            if (position % 2 == 0) {
                mItemView.setPadding(FZUtils.dpToPx(mContext, 0), FZUtils.dpToPx(mContext, 10), FZUtils.dpToPx(mContext, 2), FZUtils.dpToPx(mContext, 10));
            } else {
                mItemView.setPadding(FZUtils.dpToPx(mContext, 2), FZUtils.dpToPx(mContext, 10), FZUtils.dpToPx(mContext, 0), FZUtils.dpToPx(mContext, 10));
            }
        }
    }
}
