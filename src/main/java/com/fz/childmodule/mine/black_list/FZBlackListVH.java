/*
 * Row view for one blocked user. It binds four views with ButterKnife, loads the avatar, sets the
 * nickname and shows a divider on every row except the first. Its remove button does not act by
 * itself; it forwards the row's position to the AdapterView.OnItemClickListener given in the
 * constructor, which decides what removal means. Each updateView call sets a fresh click listener
 * that captures that call's position, so a holder bound again reports its latest position.
 */
package com.fz.childmodule.mine.black_list;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * classdes: 黑名单列表item
 */

public class FZBlackListVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.img_head)  public ImageView  mImgHead;//头像
    @BindView(R2.id.tv_name)   public TextView   mTvName;//昵称
    @BindView(R2.id.view_line) public View       mViewLine;//item下划线
    @BindView(R2.id.tv_remove) public TextView   mTvRemove;//解除黑名单

    /**
     * Given once per holder and invoked with the row position whenever the remove button is
     * tapped.
     */
    public AdapterView.OnItemClickListener itemClickListener; // 点击回调事件

    public FZBlackListVH(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16624, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // This must run before updateView, which reads the bound fields mViewLine, mImgHead,
        // mTvName and mTvRemove.
        ButterKnife.bind(this, view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_black;
    }

    @Override
    public void updateView(Object item, final int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 16626,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // The raw Object is cast, so an item that is not an FZBlackList throws ClassCastException.
        FZBlackList blackList = (FZBlackList) item;
        // An inner redirect under its own id can replace the whole binding body after the cast.
        if (!PatchProxy.proxy(new Object[]{blackList, new Integer(position)}, this, changeQuickRedirect, false, 16625,
                new Class[]{FZBlackList.class, int.class}, void.class).isSupported) {
            // 不是第一条数据，添加下划线
            if (position == 0) {
                // Position 0 hides the divider: rows 0, 1 and 2 get GONE, VISIBLE and VISIBLE, and
                // GONE also removes the line's space.
                mViewLine.setVisibility(View.GONE);
            } else {
                mViewLine.setVisibility(View.VISIBLE);
            }

            ChildImageLoader.getInstance().loadImage(mContext, mImgHead, blackList.getHead());
            mTvName.setText(blackList.getName());

            // The holder is captured so the click can report this row's remove button as the
            // clicked view.
            final FZBlackListVH holder = this;
            mTvRemove.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16627,
                            new Class[]{View.class}, void.class).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // No AdapterView exists here, so parent is null and position doubles as the
                    // id; the fragment's listener looks up the item by position alone.
                    itemClickListener.onItemClick(null,holder.mTvRemove,position,position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }


    }

}
