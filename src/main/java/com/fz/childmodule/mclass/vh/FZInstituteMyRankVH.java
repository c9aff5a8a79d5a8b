/*
 * View holder for the user's own rank row. updateView casts the data to MyRankInfo and passes it
 * to bindMyRank, which fills in rank, score, avatar and nickname. The rankType chosen at
 * construction picks the weekly figures when it is 1 and the daily figures for any other value.
 * findView must run first, since bindMyRank writes to the views it looks up. bindMyRank is public
 * and can also be called directly with a MyRankInfo.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.data.bean.InstituteRankWrapper;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZInstituteMyRankVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView rankView;
    public ImageView avatarView;
    public TextView nicknameView;
    public TextView lenView;
    /**
     * Holds the last MyRankInfo bound and is replaced on each bindMyRank call.
     */
    public InstituteRankWrapper.MyRankInfo myRank;

    /**
     * 1 selects the weekly rank and score; every other value falls to the daily branch.
     */
    public final int rankType;

    public FZInstituteMyRankVH(int rankType) {
        this.rankType = rankType;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_institute_my_rank;
    }

    @Override
    public void findView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 15935, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        rankView = convertView.findViewById(R.id.mTvRank);
        avatarView = convertView.findViewById(R.id.mImageIcon);
        nicknameView = convertView.findViewById(R.id.mTvName);
        lenView = convertView.findViewById(R.id.mTvLen);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 15937, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        InstituteRankWrapper.MyRankInfo myRank = (InstituteRankWrapper.MyRankInfo) data;

        bindMyRank(myRank, position);
    }

    public void bindMyRank(InstituteRankWrapper.MyRankInfo myRank, int position) {
        if (PatchProxy.proxy(new Object[]{myRank, new Integer(position)}, this, changeQuickRedirect, false, 15936, new Class[]{InstituteRankWrapper.MyRankInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        this.myRank = myRank;
        if (rankType == 1) { //周榜
            // The rank shows the placeholder 无 when hasNoWeekRank is true. A week_score of -1
            // means there is no score and gets the same placeholder; any other score is formatted
            // by getLengthString.
            rankView.setText(this.myRank.hasNoWeekRank() ? "无" : this.myRank.week_rank);
            lenView.setText(this.myRank.week_score != -1 ? this.myRank.getLengthString(this.myRank.week_score) : "无");
        } else {//日榜
            // The daily fields follow the same rules: hasNoDayRank, or a day_score of -1, each
            // lead to 无.
            rankView.setText(this.myRank.hasNoDayRank() ? "无" : this.myRank.day_rank);
            lenView.setText(this.myRank.day_score != -1 ? this.myRank.getLengthString(this.myRank.day_score) : "无");
        }

        ChildImageLoader.getInstance().loadAvatar(mContext, avatarView, this.myRank.avatar);
        nicknameView.setText(this.myRank.nickname);

    }
}
