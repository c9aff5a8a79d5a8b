/*
 * Binds a module heading row: an icon, a title, and a "more" button and refresh control that pass
 * the module's identifiers to a listener. Models of any other type hide the row. In subtitle mode
 * both controls are hidden and the icon comes from a local resource. Otherwise the icon is loaded
 * from the heading's icon value through the image loader. Tap handlers read the data field when
 * tapped, so they act on the most recently bound heading.
 */
package com.fz.module.main.homepages.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.module.main.R;
import com.fz.module.main.R2;
import com.fz.module.main.data.bean.FZHomeModuleTitle;
import com.fz.module.main.data.bean.FZHomeWrapper;

public class FZHomeModuleTitleVH extends FZBaseViewHolder<Object> {
    @BindView(R2.id.mImgIcon)
    public ImageView mImgIcon;
    @BindView(R2.id.tv_title)
    public TextView mTvTitle;
    @BindView(R2.id.tv_go_more)
    public TextView mTextMore;
    @BindView(R2.id.layout_refresh)
    public LinearLayout mLayoutRefresh;
    public HomeVideo4VH.OnHomeMoreRefreshListener moreListener;
    /**
     * Last bound heading; its homeWrapper is read by both tap handlers, so it must be non-null
     * when either control is tapped.
     */
    public FZHomeModuleTitle data;

    public FZHomeModuleTitleVH(HomeVideo4VH.OnHomeMoreRefreshListener moreListener) {

        this.moreListener = moreListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_home_module_title;
    }

    @Override
    public void findView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void updateView(Object itemModel, int position) {
        if (itemModel instanceof FZHomeModuleTitle) {
            this.data = (FZHomeModuleTitle) itemModel;
            mItemView.setVisibility(View.VISIBLE);
            if(data.isShowSubTitle){
                mLayoutRefresh.setVisibility(View.GONE);
                mTextMore.setVisibility(View.GONE);
                // A res of zero or less sets no image, so the icon keeps whatever the reused view
                // showed before.
                if(data.res > 0){
                    mImgIcon.setImageResource(data.res);
                }
            }else{
                mLayoutRefresh.setVisibility(View.VISIBLE);
                mTextMore.setVisibility(View.VISIBLE);
                ChildImageLoader.getInstance().loadImage(mContext, mImgIcon, data.icon);
            }
            mTvTitle.setText(data.title);
            // Listeners are set on every bind, even in subtitle mode where both controls are GONE
            // and cannot be tapped.
            mTextMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FZHomeWrapper homeWrapper = data.homeWrapper;
                    moreListener.onMoreClick(homeWrapper.module, homeWrapper.id, homeWrapper.title, homeWrapper.type);
                }
            });
            mLayoutRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FZHomeWrapper homeWrapper = data.homeWrapper;
                    moreListener.onRefreshClick(homeWrapper.module, homeWrapper.id, homeWrapper.snum, homeWrapper.title);
                }
            });
            mTextMore.setText("查看更多");
        } else {
            // GONE also frees the row's space when the model is not a heading.
            mItemView.setVisibility(View.GONE);
        }
    }
}
