/*
 * Shows the ad row of the hot square list as a carousel that turns by itself. The constructor
 * injects mITrackProvider through ARouter, findView takes the banner from the row layout, and
 * updateView passes the WrapperADBean list to the banner with one ADItemVH per page. Turning and
 * the page indicator are used only when there is more than one ad.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.squareHome.hot.bean.wrapper.WrapperADBean;
import com.fz.lib.childbase.utils.Utils;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ADVH extends BaseViewHolder<Object> {

    public Activity activity;
    public ConvenientBanner banner;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    public ADVH(Activity activity) {
        super();
        // Injection runs before anything else, so mITrackProvider is set as soon as the holder
        // exists.
        ARouter.getInstance().inject(this);
        this.activity = activity;
    }

    @Override
    public void findView(View itemView) {
        banner = itemView.findViewById(R.id.banner);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_square_item_ad;
    }

    @Override
    public void updateView(Object data, int position) {
        WrapperADBean bean = (WrapperADBean) data;
        // A null wrapper or an empty list leaves the banner as it already was.
        if (bean != null && !Utils.isListEmpty(bean.ad)) {
            //设置图片加载器
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    // Each page gets its own ADItemVH that shares this activity.
                    return new ADItemVH(activity);
                }
            }, bean.ad);

            banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            // With one ad there is no turning and no indicator. With three ads, for example, the
            // page changes every 3000 ms and the indicator dots appear.
            if (bean.ad.size() != 1) {
                banner.startTurning(3000);
                banner.setPageIndicator(new int[]{R.drawable.ic_banner_indicator_normal, R.drawable.ic_banner_indicator_selected});
            }
            //设置点击事件
            banner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                }
            });
        }
    }

}
