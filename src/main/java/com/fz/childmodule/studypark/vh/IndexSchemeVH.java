/*
 * Shows one recommended scheme card. findView looks up the title, subtitle and image views.
 * updateView fills them from the StudyIndexWrapper's scheme, loads scheme.pic into the image, and
 * attaches a click listener to the image. A tap records a click event, logs the redirect and opens
 * scheme.redirect in a web view through GlobalRouter.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonHelper;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.StudyIndexWrapper;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

/**
 * 首页Scheme推荐的VH
 */
public class IndexSchemeVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public TextView subTitleView;
    public ImageView imageView;

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_vh_index_scheme;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 25522, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        titleView = itemView.findViewById(R.id.mTvSchemeTitle);
        subTitleView = itemView.findViewById(R.id.mTvSchemeSubTitle);
        imageView = itemView.findViewById(R.id.mImgResource);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 25524,
                new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws if the bound data is not a StudyIndexWrapper; the typed patch check
        // follows it.
        StudyIndexWrapper wrapper = (StudyIndexWrapper) data;
        if (PatchProxy.proxy(new Object[]{wrapper, new Integer(position)}, this, changeQuickRedirect, false, 25523,
                new Class[]{StudyIndexWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The whole bind sits in one try block. An exception, such as from a null scheme, is
        // printed, and the views not yet set keep whatever the previous bind left.
        try {
            titleView.setText(wrapper.scheme.title);
            subTitleView.setText(wrapper.scheme.sub_title);
            ChildImageLoader.getInstance().loadImage(mContext, imageView, wrapper.scheme.pic);
            // A new listener replaces the old one on every bind, so a tap always uses the wrapper
            // captured by the latest bind.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Inside the anonymous listener, this refers to the listener object, while
                    // changeQuickRedirect resolves to the holder's static field.
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25525, new Class[]{View.class},
                            Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Tracking errors are caught and ignored so that opening the web page still
                    // happens.
                    try {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("click_location", "读童话学英语");
                        StudyProviderManager.getInstance().mITrackProvider.track("study_fairyland_click", params);
                    } catch (Exception e) {
                    }

                    FZLogger.debug(TAG, CommonHelper.newBuilderOf("打开Scheme == ").append(wrapper.scheme.redirect).toString());
                    // The redirect is passed to the router unchecked; an empty or null value goes
                    // straight to startWebViewActivity.
                    GlobalRouter.getInstance().startWebViewActivity(wrapper.scheme.redirect);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
