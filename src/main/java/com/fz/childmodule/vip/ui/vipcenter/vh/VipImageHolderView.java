/*
 * Supplies ConvenientBanner pages for the vip-center middle ad slot, each page a single rounded
 * image loaded from a VipAdBean. createView inflates the page and keeps its ImageView, which
 * UpdateUI then fills, so createView must run before UpdateUI on each holder. A tap sends the ad's
 * link and title to the ClickListener and records an ad-click event.
 */
package com.fz.childmodule.vip.ui.vipcenter.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.data.javabean.VipAdBean;
import com.fz.childmodule.vip.utils.TrackUtils;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VipImageHolderView implements Holder {

    /**
     * Set by createView and used by UpdateUI.
     */
    public ImageView imageView;
    public ClickListener clickListener;

    public VipImageHolderView(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.module_viparea_single_image,null);
        imageView = (ImageView) view.findViewById(R.id.iv_cover);
        return view;
    }

    @Override
    public void UpdateUI(Context context, final int position, Object data) {
        // The banner data is cast directly, so any other object type throws ClassCastException.
        final VipAdBean bean = (VipAdBean)data;

        ImageLoader.getInstance().load(imageView, new LoaderOptions()
                .url(bean.big_pic).error(R.color.c7).placeholder(R.color.c7).setCornerRadius(FZUtils.dpToPx(context, 10)));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                String url = getUrl(bean);
                // An empty link records only the automatic click event; neither the listener nor
                // the ad event fires.
                if (FZUtils.isEmptyString(url)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                clickListener.onAdClick(url, bean.title);
                TrackUtils.trackAdClick("会员中心中部资源位", bean.title, bean.id, 0);
                // The Sensors click tracking runs on both exit paths because the method is marked
                // as instrumented.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private String getUrl(VipAdBean bean) {
        // Only the "custom" type uses url; any other type, including null, falls back to
        // scheme_url.
        if ("custom".equals(bean.getStringType())) {
            return bean.url;
        } else {
            return bean.scheme_url;
        }
    }

    public interface ClickListener {
        void onAdClick(String url, String title);
    }
}
