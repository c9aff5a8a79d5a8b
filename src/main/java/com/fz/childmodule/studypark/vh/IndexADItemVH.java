/*
 * Displays one ad banner page inside the index ad pager. findView rounds the image corners, sizes
 * the banner from the screen width, and wires a click that logs a 点击 event and opens the ad's url
 * in a web view. bindAd, or updateView, stores the IndexAD and loads its picture. The click
 * handler reads adData, so an ad must be bound before the image is tapped. trackAd builds the same
 * study_fairyland_ad event map as IndexADVH's exposure tracking, differing only in the behavior
 * value.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;
import android.view.ViewGroup;

import app.util.CommonHelper;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.IndexAD;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class IndexADItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RoundImageView imageAd;
    public IndexAD adData;
    /**
     * Width-to-height ratio, read only once in findView, so changing it after the view is built
     * doesn't resize the banner.
     */
    public float aspectRatio = 5f;

    public IndexADItemVH() {
    }

    private void trackAd(IndexAD indexAD, String behavior) {
        if (PatchProxy.proxy(new Object[]{indexAD, behavior}, this, changeQuickRedirect, false, 25451, new Class[]{IndexAD.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap map = CommonHelper.hashMapOfTwo("nterbehavior", behavior, "show_location", "学习乐园页");
        map.put("ad_id", indexAD.id);
        map.put("ad_title", indexAD.title);
        // A missing sort is reported as "0", so the ad_sort key is present on every event.
        String sort = indexAD.sort;
        if (sort != null) {
            map.put("ad_sort", sort);
        } else {
            map.put("ad_sort", "0");
        }
        TrackDotUtils.track(map, "study_fairyland_ad");
    }

    public void bindAd(IndexAD indexAD, int position) {
        if (PatchProxy.proxy(new Object[]{indexAD, new Integer(position)}, this, changeQuickRedirect, false, 25452, new Class[]{IndexAD.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        adData = indexAD;
        ChildImageLoader.getInstance().loadImage(mContext, imageAd, indexAD.pic);
    }

    @Override
    public void findView(View root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 25450, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        imageAd = root.findViewById(R.id.mImageAD);
        // A 12dp corner radius, converted to pixels for the current density.
        imageAd.setRadius(FZUtils.dpToPx(mContext, 12));
        imageAd.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25455, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                trackAd(adData, "点击");
                GlobalRouter.getInstance().startWebViewActivity(adData.url);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // banner height follows the screen width minus side margins
        ViewGroup.LayoutParams lp = imageAd.getLayoutParams();
        // Example: a 1080px-wide screen at density 3 gives (1080 - 144) / 5 = 187.2, which
        // truncates to 187px.
        lp.height = (int) (((FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 48)) / aspectRatio));
        imageAd.setLayoutParams(lp);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_vh_index_ad_item;
    }

    @Override
    public void updateView(Object model, int position) {
        if (PatchProxy.proxy(new Object[]{model, new Integer(position)}, this, changeQuickRedirect, false, 25453, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindAd((IndexAD) model, position);
    }
}
