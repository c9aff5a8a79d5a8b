package com.fz.module.main.ui.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.module.main.R;
import com.fz.module.main.data.impl.IPrizePreview;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * One row of the prize preview popup: the prize's picture, its name and "x" its count.
 */
public class PrizePreviewItemVH extends BaseViewHolder<IPrizePreview> {
    public ImageView iconImage;
    public TextView nameText;
    public TextView numText;

    @Override
    public void findView(View contentView) {
        iconImage = contentView.findViewById(R.id.mImgIcon);
        nameText = contentView.findViewById(R.id.mTvName);
        numText = contentView.findViewById(R.id.mTvNum);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_main_item_dialog_prize;
    }

    @Override
    public void updateView(IPrizePreview data, int position) {
        if (data == null) {
            return;
        }
        iconImage.setImageResource(data.getDrawableId());
        nameText.setText(data.getName());
        numText.setText("x" + data.getCount());
    }
}
