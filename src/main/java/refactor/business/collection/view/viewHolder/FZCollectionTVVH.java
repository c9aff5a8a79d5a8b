/*
 * Renders one collected TV item as a selectable list row, with its own time and tag rules.
 * bindData stores the model and position, formats the creation time and picks the tag. The click
 * handler toggles the stored model's selected flag and reports it with that position, so bindData
 * must run first.
 */
package refactor.business.collection.view.viewHolder;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import refactor.business.collection.contract.CollectionCheckListener;
import refactor.business.tv.model.bean.FZTV;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.TagUtil;
import refactor.common.utils.DateUtil2;
import refactor.thirdParty.image.ImageLoader2;

public class FZCollectionTVVH extends BaseViewHolder<FZTV> {
    CollectionCheckListener listener;
    FZTV item;
    int position;
    @BindView(R.id.checkbox) CheckBox mCheckbox;
    @BindView(R.id.img_cover) ImageView mImgCover;
    @BindView(R.id.layoutCheck) RelativeLayout mLayoutCheck;
    @BindView(R.id.tv_tag) TextView mTvTag;
    @BindView(R.id.tv_time) TextView mTvTime;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.view_line) View mViewLine;

    public FZCollectionTVVH(CollectionCheckListener listener){
        this.listener = listener;
    }

    @Override
    public void bindData(FZTV model, int position) {
        // Position 0 hides its separator, and every other position must show it again because
        // holders are reused.
        if(position == 0){
            mViewLine.setVisibility(View.GONE);
        }else{
            mViewLine.setVisibility(View.VISIBLE);
        }
        item = model;
        this.position = position;
        mTvTitle.setText(model.getTitle());
        ImageLoader2.getInstance().loadImage(context, mImgCover, model.getCover());
        // create_time is in seconds
        mTvTime.setText(DateUtil2.format(item.create_time * 1000L, "yyyy-MM-dd HH:mm"));
        // Items that need buying get the test_listening text on color c1 and are forced visible.
        // Every other item falls back to TagUtil.showTag.
        if (model.isNeedBuy()) {
            mTvTag.setText(R.string.test_listening);
            mTvTag.setBackgroundColor(ContextCompat.getColor(context, R.color.c1));
            mTvTag.setVisibility(View.VISIBLE);
        } else {
            TagUtil.showTag(model, mTvTag);
        }
        if(model.isCanSelect()){
            mLayoutCheck.setVisibility(View.VISIBLE);
            mCheckbox.setChecked(model.isSelected());
        }else{
            mLayoutCheck.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_collection_tv_item;
    }

    @OnClick(R.id.layoutCheckClick)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutCheckClick:
                // The toggle is written to the model first, then mirrored on the checkbox and
                // reported with the position saved in bindData.
                boolean isChecked = !item.isSelected();
                item.setIsSelected(isChecked);
                mCheckbox.setChecked(isChecked);
                if(listener!=null){
                    listener.onSelectChanged(isChecked, position);
                }
                break;
        }
    }
}
