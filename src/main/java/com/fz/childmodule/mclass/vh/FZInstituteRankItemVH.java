package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.InstituteRankItem;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.FZBaseViewHolder;

/**
 * One ordinary row of the institute study-time board: rank, avatar, nickname and study time.
 */
public class FZInstituteRankItemVH extends FZBaseViewHolder<Object> {
    public TextView rankView;
    public ImageView avatarView;
    public TextView nicknameView;
    public TextView lenView;

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_institute_rank_item;
    }

    @Override
    public void findView(View convertView) {
        rankView = convertView.findViewById(R.id.mTvRank);
        avatarView = convertView.findViewById(R.id.mImageIcon);
        nicknameView = convertView.findViewById(R.id.mTvName);
        lenView = convertView.findViewById(R.id.mTvLen);
    }

    @Override
    public void updateView(Object data, int position) {
        InstituteRankItem item = (InstituteRankItem) data;
        rankView.setText(item.rank);
        ChildImageLoader.getInstance().loadAvatar(mContext, avatarView, item.avatar);
        nicknameView.setText(item.nickname);
        lenView.setText(item.getLengthString());
    }
}
