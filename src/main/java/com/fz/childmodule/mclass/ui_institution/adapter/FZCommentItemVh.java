/*
 * Renders one selectable comment row for a list adapter. updateView shows the comment text and
 * switches the background, text colour and weight by the bean's isSelect flag. A row tap reports
 * its position through Callback, so the owner of the list keeps the selection state and refreshes
 * rows.
 */
package com.fz.childmodule.mclass.ui_institution.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZTeacherCommentBean;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZCommentItemVh extends BaseViewHolder {

    public TextView tvTitle;
    public ImageView imSelect;
    public RelativeLayout rlItem;
    public Callback callback;

    public FZCommentItemVh(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void findView(View itemView) {
        tvTitle = (TextView) itemView.findViewById(R.id.mTvTitle);
        imSelect = (ImageView) itemView.findViewById(R.id.mImSelect);
        rlItem = (RelativeLayout) itemView.findViewById(R.id.mRlItem);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_comment_item_vh;
    }

    @Override
    public void updateView(Object bean, int position) {
        // Any bean other than CommentBean throws ClassCastException. On null, the early return
        // leaves the recycled row showing its previous content.
        FZTeacherCommentBean.CommentBean contentBean = (FZTeacherCommentBean.CommentBean) bean;
        if (contentBean == null) {
            return;
        }
        tvTitle.setText(contentBean.comment);
        imSelect.setSelected(contentBean.isSelect);
        if (contentBean.isSelect) {
            rlItem.setBackgroundResource(R.drawable.child_class_margin_radius_16_144dd250);
            tvTitle.setTextColor(Color.parseColor("#4DD250"));
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            rlItem.setBackgroundResource(R.drawable.child_class_margin_radius_16_white);
            tvTitle.setTextColor(Color.parseColor("#666666"));
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // The listener is rebound on every update, so a recycled holder reports the position it is
        // currently showing.
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.setList(position);
            }
        });
    }

    /**
     * Implemented by the list owner, which gets the tapped row position.
     */
    public interface Callback {
        void setList(int position);
    }

}
