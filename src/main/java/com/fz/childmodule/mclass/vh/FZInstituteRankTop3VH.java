package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.InstituteRankItem;
import com.fz.childmodule.mclass.data.bean.InstituteRankTop3;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.FZBaseViewHolder;

/**
 * The head of the institute study-time board: the first three pupils side by side, each with
 * avatar, nickname and study time. A place without a pupil is hidden.
 */
public class FZInstituteRankTop3VH extends FZBaseViewHolder<Object> {
    public View firstLayout;
    public View secondLayout;
    public View thirdLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_institute_rank_top3;
    }

    @Override
    public void findView(View convertView) {
        firstLayout = convertView.findViewById(R.id.layout_first);
        secondLayout = convertView.findViewById(R.id.layout_second);
        thirdLayout = convertView.findViewById(R.id.layout_third);
    }

    @Override
    public void updateView(Object data, int position) {
        InstituteRankTop3 top3 = (InstituteRankTop3) data;
        bindPlace(firstLayout, top3.mFirst);
        bindPlace(secondLayout, top3.mSecond);
        bindPlace(thirdLayout, top3.mThird);
    }

    private void bindPlace(View layout, InstituteRankItem item) {
        if (item == null) {
            layout.setVisibility(View.INVISIBLE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        ChildImageLoader.getInstance().loadAvatar(mContext, (ImageView) layout.findViewById(R.id.mImageIcon), item.avatar);
        ((TextView) layout.findViewById(R.id.mTvName)).setText(item.nickname);
        ((TextView) layout.findViewById(R.id.mTvLen)).setText(item.getLengthString());
    }
}
