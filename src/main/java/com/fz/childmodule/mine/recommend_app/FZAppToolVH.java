/*
 * Binds one FZAdvertBean row of the app list. findView attaches the ButterKnife fields to the
 * inflated module_mine_item_app layout. updateView loads the icon from pic, shows title and
 * sub_title, and hides the divider on the last row. The adverts list passed to the constructor is
 * used only to tell which position is last, so it must be the same list the adapter displays.
 */
package com.fz.childmodule.mine.recommend_app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.List;

public class FZAppToolVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<FZAdvertBean> adverts;
    @BindView(R2.id.img_app_icon)
    public ImageView mImgIcon;
    @BindView(R2.id.tv_app_name)
    public TextView mTvAppName;
    @BindView(R2.id.tv_app_intro)
    public TextView mTvAppIntro;
    @BindView(R2.id.line)
    public View mLine;

    public FZAppToolVH(List<FZAdvertBean> adverts) {
        this.adverts = adverts;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_app;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 19814, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 19816, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // item must be an FZAdvertBean or null; any other type throws ClassCastException here.
        FZAdvertBean advert = (FZAdvertBean) item;
        if (PatchProxy.proxy(new Object[]{advert, new Integer(position)}, this, changeQuickRedirect, false, 19815, new Class[]{FZAdvertBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (advert == null) {
            return;
        }
        // 图片加载
        ChildImageLoader.getInstance().loadImage(mContext, mImgIcon, advert.pic);

        mTvAppName.setText(advert.title);
        mTvAppIntro.setText(advert.sub_title);

        // The last position hides the divider: with 4 adverts, position 3 gets GONE and positions
        // 0 to 2 get VISIBLE. An empty list never matches, since size - 1 is -1.
        if (position == adverts.size() - 1) {
            mLine.setVisibility(View.GONE);
        } else {
            mLine.setVisibility(View.VISIBLE);
        }

    }
}
