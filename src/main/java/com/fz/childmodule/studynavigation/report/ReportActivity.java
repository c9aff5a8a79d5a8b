/*
 * Screen reached through the route /navigation/router/studyreport that hosts a ReportFragment.
 * creatIntent builds an intent carrying the caller's source under key_jump_from. onCreate connects
 * the fragment to a ReportPresenter backed by a new ModuleStudyNavigationApi, sets the title, and
 * records a studyreport_page_browse event with that source.
 */
package com.fz.childmodule.studynavigation.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.studynavigation.StudyNavigationProviderManager;
import com.fz.childmodule.studynavigation.net.ModuleStudyNavigationApi;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

@Route(path = "/navigation/router/studyreport")
public class ReportActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Intent creatIntent(Context context, String jumpFrom) {
        // The Robust redirect, when it handles the call, supplies the Intent; otherwise jumpFrom
        // is stored as the key_jump_from extra.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, jumpFrom}, null, changeQuickRedirect, true, 24269, new Class[]{Context.class, String.class}, Intent.class);
        return proxy.isSupported ? (Intent) proxy.result : CommonHelper.createExtraIntent(context, ReportActivity.class, "key_jump_from", jumpFrom);
    }

    @Override
    public ReportFragment createFragment() {
        // Returns a new fragment each call unless the Robust redirect supplies one.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24271, new Class[0], ReportFragment.class);
        return proxy.isSupported ? (ReportFragment) proxy.result : new ReportFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24270, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Fills this activity's ARouter-annotated fields from the route's parameters.
        ARouter.getInstance().inject(this);
        setDarkMode(false);
        mTvTitle.setText("学习报告");
        // The cast requires mFragment to implement ReportContract.View here, or a
        // ClassCastException is thrown.
        new ReportPresenter((ReportContract.View) mFragment, new ModuleStudyNavigationApi());

        String jumpFrom = getJumpFrom();
        // Any tracking exception is swallowed so that reporting the visit cannot interrupt
        // onCreate.
        try {
            HashMap<String, Object> map = new HashMap<>();
            // Concatenating with "" turns a null source into the text "null" rather than a null
            // value.
            map.put("page_source", "" + jumpFrom);
            StudyNavigationProviderManager.getInstance().mTrackProvider.track("studyreport_page_browse", map);
        } catch (Exception e) {
        }
    }
}
