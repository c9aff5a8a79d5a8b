/*
 * Binds a list row whose only active control is a go-to-settings text view. findView caches that
 * view, so it must run before updateView. updateView ignores its item and position and attaches a
 * click listener. The listener records a tracking event and then hands control to the Callback
 * supplied at construction.
 */
package com.fz.childmodule.dubbing.work.works.viewhoder;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc
 * 定位信息 view holder
 */

public class WorkLocationViewHolder extends BaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Callback callback;
    public TextView goSettingView;

    /**
     * The callback is invoked on every click of the settings view, so it must be non-null by the
     * time a row is clicked.
     */
    public WorkLocationViewHolder(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_fragment_work;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 7689, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        goSettingView = (TextView) itemView.findViewById(R.id.mTvGoSetting);
    }

    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, position}, this, changeQuickRedirect, false, 7690, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A fresh listener replaces the previous one on each bind; it captures no row data, so
        // every bound row behaves the same.
        goSettingView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Even when a patch handles the click, the click is still reported to SensorsData
                // before returning.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7691, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Tracking failures are swallowed so that handleGoSetting below still runs.
                try {
                    Map<String, Object> params = new HashMap<>();
                    params.put("elements_type", "按钮");
                    params.put("elements_content", "设置城市");
                    params.put("page", "作品列表");
                    params.put("page_tab", " 同城");
                    DubProviderManager.getInstance().mITrackProvider.track("app_page_click",params);
                } catch (Exception e) {
                    // 忽略埋点异常
                }

                callback.handleGoSetting();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface Callback {

        /**
         * 处理设置定位信息
         */
        void handleGoSetting();
    }
}
