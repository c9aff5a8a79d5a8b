/*
 * Shows one user row of a ranking: rank number, avatar, a day count, nickname, and an area label.
 * updateView casts the data to FZRank.RankInfo, keeps it in rankInfo, and either hides the row for
 * a negative id or fills every view. The area label falls back to a resource string when the area
 * name is empty, so a visible row always shows some area text.
 */
package com.fz.module.main.rank.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommonHelper;

import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.R2;
import com.fz.module.main.rank.bean.FZRank;
import com.fz.module.main.view.MainModuleBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZRankSignItemVH extends MainModuleBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.textRank)
    public TextView textRank;
    @BindView(R2.id.imgAvatar)
    public ImageView imgAvatar;
    @BindView(R2.id.textSuports)
    public TextView textSuports;
    @BindView(R2.id.tv_user_name)
    public TextView mTvUserName;
    @BindView(R2.id.tv_location)
    public TextView mTvAreaName;

    /**
     * Set by updateView for any non-null item, including hidden rows with a negative id.
     */
    public FZRank.RankInfo rankInfo;

    @Override
    public void findView(View view) {
        // A patched findView replaces the base lookup as well.
        if(PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,33982,new Class[]{View.class},Void.TYPE).isSupported)
            return;
        super.findView(view);
        FZUtils.getScreenWidth(mContext);
        FZUtils.dpToPx(mContext, 180);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_main_view_rank_clock_item;
    }

    @Override
    public void updateView(Object data, int dataPos) {
        // The Object-typed and RankInfo-typed PatchProxy checks give a patch two places to take
        // over.
        if(PatchProxy.proxy(new Object[]{data,new Integer(dataPos)},this,changeQuickRedirect,false,33984,new Class[]{Object.class,Integer.TYPE},Void.TYPE).isSupported)
            return;
        FZRank.RankInfo rankInfo = (FZRank.RankInfo) data;
        if(PatchProxy.proxy(new Object[]{rankInfo,new Integer(dataPos)},this,changeQuickRedirect,false,33983,new Class[]{FZRank.RankInfo.class,Integer.TYPE},Void.TYPE).isSupported)
            return;
        // With null data, both the row and rankInfo keep their previous values.
        if(rankInfo == null)
            return;
        this.rankInfo = rankInfo;
        // The VISIBLE branch undoes an earlier GONE when a reused holder gets a valid item.
        if(rankInfo.id < 0) {
            mItemView.setVisibility(View.GONE);
        }else {
            mItemView.setVisibility(View.VISIBLE);
            // The integer sum is computed before concatenation, so position 0 reads "4".
            textRank.setText(dataPos + 4 + "");
            ChildImageLoader.getInstance().loadAvatar(mContext, imgAvatar, rankInfo.avatar);
            // The day count, not a support count, goes into textSuports, with an empty suffix.
            CommonHelper.setTextBuilderInt(new StringBuilder(), rankInfo.day, "", textSuports);

            mTvUserName.setText(rankInfo.nickname);
            // Both branches set VISIBLE; only the text differs, with the fallback resource string
            // used when areaName is empty.
            if (!FZUtils.isEmptyString(rankInfo.areaName)) {
                mTvAreaName.setText(rankInfo.areaName);
                mTvAreaName.setVisibility(View.VISIBLE);
            } else {
                mTvAreaName.setText(mContext.getResources().getString(R.string.module_main_rank_item_city_empty));
                mTvAreaName.setVisibility(View.VISIBLE);
            }
        }
    }
}
