/*
 * Shows one school row in a ranking list. getLayoutResId supplies the row layout, findView passes
 * straight to the base holder, and updateView casts the data to FZRank.RankInfo and fills the rank
 * number, show count and school name. A row whose id is negative is hidden instead of filled.
 */
package com.fz.module.main.rank.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommonHelper;

import com.fz.module.main.R;
import com.fz.module.main.R2;
import com.fz.module.main.rank.bean.FZRank;
import com.fz.module.main.view.MainModuleBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZRankSchoolItemVH extends MainModuleBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.textRank)
    public TextView textRank;
    @BindView(R2.id.textNum)
    public TextView textNum;
    @BindView(R2.id.textName)
    public TextView textName;

    @Override
    public void findView(View view) {
        // Skips the base lookup only when a Robust patch handles the call.
        if(PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,33974,new Class[]{View.class},Void.TYPE).isSupported)
            return;
        super.findView(view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_main_view_rank_school_item;
    }

    @Override
    public void updateView(Object data, int dataPos) {
        // The Object-typed and the RankInfo-typed PatchProxy checks are separate entry points, so
        // a patch can take over either signature.
        if(PatchProxy.proxy(new Object[]{data,new Integer(dataPos)},this,changeQuickRedirect,false,33976,new Class[]{Object.class,Integer.TYPE},Void.TYPE).isSupported)
            return;
        final FZRank.RankInfo rankInfo = (FZRank.RankInfo) data;
        if(PatchProxy.proxy(new Object[]{rankInfo,new Integer(dataPos)},this,changeQuickRedirect,false,33975,new Class[]{FZRank.RankInfo.class,Integer.TYPE},Void.TYPE).isSupported)
            return;
        // Null data leaves the row exactly as it was last drawn.
        if(rankInfo == null)
            return;

        // The else branch resets the row to VISIBLE, so a holder hidden for a negative id shows
        // again if it is later given a valid item.
        if(rankInfo.id < 0) {
            mItemView.setVisibility(View.GONE);
        }else {
            mItemView.setVisibility(View.VISIBLE);
            // The integer sum is computed before the string concatenation, so dataPos 0 shows "4"
            // and dataPos 5 shows "9"; this list is numbered from 4 onward.
            textRank.setText(dataPos + 4 + "");
            // Passes rankInfo.shows to CommonHelper with an empty builder, and the helper writes
            // the count into textNum.
            CommonHelper.setTextBuilderString(CommonHelper.newBuilderOf(""), rankInfo.shows, textNum);
            textName.setText(rankInfo.school_name);
        }

    }
}
