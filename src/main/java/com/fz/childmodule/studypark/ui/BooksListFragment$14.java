/*
 * Click handler for one advertisement, bound to a single SelectedTextbookAd. It opens the ad's url
 * in the web view activity supplied by the global provider. It then records an ad click under the
 * ad's title and reports the view click to the Sensors auto-track helper.
 */
package com.fz.childmodule.studypark.ui;

import android.view.View;

import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.SelectedTextbookAd;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BooksListFragment$14 implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final BooksListFragment fragment;
        public final SelectedTextbookAd data;

        public BooksListFragment$14(BooksListFragment fragment, SelectedTextbookAd data) {
            this.fragment = fragment;
            this.data = data;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The patched path and the normal path both call trackViewOnClick, so the click
            // reaches analytics whichever branch returns.
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24752, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            IGlobalProvider provider = StudyProviderManager.getInstance().mGlobalProvider;
            // With no global provider no page opens, but the ad click is still tracked below.
            if(provider != null) {
                fragment.startActivity(provider.getFZWebViewActivityIntent(data.url));
            }
            BooksListFragment.trackAdClick(fragment, data.title);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
