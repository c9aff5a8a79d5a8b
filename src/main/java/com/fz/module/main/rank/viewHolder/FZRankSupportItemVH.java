/*
 * Shows one row of a support ranking and lets the user toggle their own support for it. updateView
 * casts the data to FZRank.RankInfo, stores it in rankInfo, and fills the rank, avatar, frame,
 * count, name, course title, area, support state and sex icon. onClick then changes that same
 * stored object, reports the new state through RankSupportListener, and redraws the count and
 * highlight without a rebind. The constructor flags choose the landscape layout and whether the
 * area label is hidden.
 */
package com.fz.module.main.rank.viewHolder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CommonHelper;

import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.R2;
import com.fz.module.main.rank.bean.FZRank;
import com.fz.module.main.view.MainModuleBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZRankSupportItemVH extends MainModuleBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.textRank)
    public TextView textRank;
    @BindView(R2.id.imgFrame)
    public ImageView imgFrame;
    @BindView(R2.id.imgAvatar)
    public ImageView imgAvatar;
    @BindView(R2.id.textSuports)
    public TextView textSuports;
    @BindView(R2.id.textName)
    public TextView textName;
    @BindView(R2.id.textTitle)
    public TextView textTitle;
    @BindView(R2.id.img_sex)
    public ImageView mImgSex;
    @BindView(R2.id.iv_support)
    public ImageView mIvSupport;
    @BindView(R2.id.tv_area_name)
    public TextView mTvAreaName;

    /**
     * onClick dereferences this object, so updateView must have stored a non-null item before
     * layout_supports is clicked.
     */
    public FZRank.RankInfo rankInfo;
    /**
     * May be null; in that case clicks are only tracked and the support state never changes.
     */
    public RankSupportListener listener;
    public boolean landscape;
    public boolean hideArea;

    public FZRankSupportItemVH(RankSupportListener listener, boolean hideArea, boolean landscape) {
        this.listener = listener;
        this.hideArea = hideArea;
        this.landscape = landscape;
    }

    @Override
    public void findView(View view) {
        if(PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,33986,new Class[]{View.class},Void.TYPE).isSupported)
            return;
        super.findView(view);
    }

    /**
     * The landscape flag from the constructor decides which of the two row layouts is inflated.
     */
    @Override
    public int getLayoutResId() {
        if(landscape) {
            return R.layout.module_land_main_view_rank_suport_item;
        }
        return R.layout.module_main_view_rank_suport_item;
    }

    /**
     * Both ids route here, but only layout_supports toggles support; a tap on textSuports only
     * records the click event.
     */
    @OnClick({R2.id.textSuports, R2.id.layout_supports})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Even when a patch handles the click, the click is still reported to the Sensors tracker
        // before returning.
        if(PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,33988,new Class[]{View.class},Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.layout_supports && listener != null) {
            // Any value of 1 or more counts as supported. For example, is_support 0 with 12
            // supports becomes 1 and 13; a second tap gives 0 and 12; and is_support 2 also drops
            // to 0 and 11.
            if (rankInfo.is_support >= 1) {
                rankInfo.is_support = 0;
                rankInfo.supports -= 1;
            } else {
                rankInfo.is_support = 1;
                rankInfo.supports += 1;
            }

            // The listener receives the state after the toggle, with the row's show_id and uid.
            listener.onSupport(rankInfo.show_id, rankInfo.uid, rankInfo.is_support);
            // The count, icon and colour are redrawn here from the changed rankInfo, using the
            // same threshold and colours c1 and c5 as updateView.
            CommonHelper.setTextBuilderInt(new StringBuilder(), rankInfo.supports, "", textSuports);
            mIvSupport.setSelected(rankInfo.is_support >= 1);
            textSuports.setTextColor(rankInfo.is_support >= 1 ? mContext.getResources().getColor(R.color.c1) : mContext.getResources().getColor(R.color.c5));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateView(Object data, int dataPos) {
        // The Object-typed and RankInfo-typed PatchProxy checks let a patch take over either
        // signature.
        if(PatchProxy.proxy(new Object[]{data,new Integer(dataPos)},this,changeQuickRedirect,false,33989,new Class[]{Object.class,Integer.TYPE},Void.TYPE).isSupported)
            return;
        final FZRank.RankInfo rankInfo = (FZRank.RankInfo) data;
        if(PatchProxy.proxy(new Object[]{rankInfo,new Integer(dataPos)},this,changeQuickRedirect,false,33987,new Class[]{FZRank.RankInfo.class,Integer.TYPE},Void.TYPE).isSupported)
            return;
        // Null data keeps the previous rankInfo, so later clicks still act on the last bound item.
        if(rankInfo == null) {
            return;
        }
        this.rankInfo = rankInfo;
        // The VISIBLE branch restores a row that a reused holder had hidden before.
        if(rankInfo.id < 0) {
            mItemView.setVisibility(View.GONE);
        }else {
            mItemView.setVisibility(View.VISIBLE);
            // The integer sum is computed before concatenation, so position 0 shows "4".
            textRank.setText(dataPos + 4 + "");
            ChildImageLoader.getInstance().loadAvatar(mContext, imgAvatar, rankInfo.avatar);
            ChildImageLoader.getInstance().loadImage(mContext, imgFrame, rankInfo.avatar_frame);

            CommonHelper.setTextBuilderInt(new StringBuilder(), rankInfo.supports, "", textSuports);
            textName.setText(rankInfo.nickname);
            textTitle.setText(rankInfo.course_title);

            // Both branches leave the label visible, with the fallback resource string used when
            // areaName is empty.
            if (!FZUtils.isEmptyString(rankInfo.areaName)) {
                mTvAreaName.setText(rankInfo.areaName);
                mTvAreaName.setVisibility(View.VISIBLE);
            } else {
                mTvAreaName.setText(mContext.getResources().getString(R.string.module_main_rank_item_city_empty));
                mTvAreaName.setVisibility(View.VISIBLE);
            }

            // hideArea runs after the text is set and overrides the visibility chosen above.
            if (hideArea) {
                mTvAreaName.setVisibility(View.GONE);

            }

            // Uses the same 1-or-more threshold as onClick, so a bound row and a toggled row look
            // the same.
            if (rankInfo.is_support >= 1) {
                mIvSupport.setSelected(true);
                textSuports.setTextColor(mContext.getResources().getColor(R.color.c1));
            } else {
                mIvSupport.setSelected(false);
                textSuports.setTextColor(mContext.getResources().getColor(R.color.c5));
            }

            // Reset to VISIBLE first, so a reused holder does not keep GONE; the icon stays
            // visible only when isCooperation() is true.
            mImgSex.setVisibility(View.VISIBLE);
            if (!rankInfo.isCooperation()) {
                mImgSex.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Implemented by the list owner; onSupport is called once per layout_supports tap, with
     * isSupport set to 0 or 1.
     */
    public interface RankSupportListener {
        void onSupport(int showId, int uId, int isSupport);
    }
}
