/*
 * Recharge screen that hosts a FZRechargeFragment under a title bar with a "充值说明" link. After the
 * base onCreate, it connects a FZRechargePresenter to the fragment with a new MineModel and the
 * page-open timestamp. It then asks the shared FZHtml5UrlRequest for the URL set and stores the
 * deposit URL, which the link opens in a web view when clicked.
 */
package com.fz.childmodule.mine.recharge;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZRechargeActivity extends FZBaseFragmentActivity{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from the shared URL response and null until then. The title link's click handler
     * passes this value to startWebViewActivity.
     */
    public String depositUrl;

    @Override
    public Fragment createFragment() {
        // Two patch checks run in turn, one for this method and one for building the fragment. If
        // neither is patched, a new FZRechargeFragment is returned.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19765, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19764, new Class[0], FZRechargeFragment.class);
        return proxy.isSupported ? (FZRechargeFragment) proxy.result : new FZRechargeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19763, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The rest of this method reads base-class fields (mTvTitle, mTvTitleRight, mFragment), so
        // it runs after the base onCreate.
        super.onCreate( savedInstanceState);
        mTvTitle.setText("充值");
        mTvTitleRight.setText("充值说明");
        // The link is visible right away. depositUrl is read at click time, so a click uses
        // whatever the URL response has set by then, or null if nothing has arrived yet.
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setTextColor(getResources().getColor(R.color.c4));
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19766, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The click is tracked on both paths, including when a patch takes over.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                GlobalRouter.getInstance().startWebViewActivity(depositUrl);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Taken before the presenter and the URL request are set up, and handed to the presenter
        // as the page-open start time.
        long open_recharge_page_request_start_time = System.currentTimeMillis();
        // The presenter is not kept in a field here. mFragment must implement
        // FZRechargeContract.View, or this cast throws ClassCastException.
        new FZRechargePresenter((FZRechargeContract.View) mFragment, new MineModel(), open_recharge_page_request_start_time);
        // If the URL set was already fetched earlier, this listener is called synchronously inside
        // requestUrl, before onCreate returns.
        FZHtml5UrlRequest.getInstance().requestUrl(new FZHtml5UrlRequest.Html5UrlRequestListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onHtm5UrlRequestStart() {
            }

            @Override
            public void onHtm5UrlResponsed(FZPublicUrl url, String msg) {
                if (PatchProxy.proxy(new Object[]{url, msg}, this, changeQuickRedirect, false, 19767, new Class[]{FZPublicUrl.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A failed or empty response leaves depositUrl as it was and the link still
                // visible.
                if (url != null) {
                    depositUrl = url.getDeposit_url();
                    mTvTitleRight.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
