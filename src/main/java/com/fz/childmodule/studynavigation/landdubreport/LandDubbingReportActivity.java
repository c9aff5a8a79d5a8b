/*
 * Hosts the landscape dubbing report screen inside a base fragment activity. createIntent packs
 * the show id, institution id and source flag into extras. onCreate makes the window fill the
 * screen with a transparent status bar, then reads those extras back. It finally builds a
 * DubbingReportPresenter that links the activity's fragment, as the view, to a fresh
 * ModuleStudyNavigationApi. The extra keys written in createIntent must stay identical to the ones
 * read in onCreate.
 */
package com.fz.childmodule.studynavigation.landdubreport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.util.CommonHelper;

import com.fz.childmodule.studynavigation.dubReport.DubbingReportPresenter;
import com.fz.childmodule.studynavigation.dubReport.DubbingReprtContract;
import com.fz.childmodule.studynavigation.net.ModuleStudyNavigationApi;
import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 配音成绩单(横版)
 */

public class LandDubbingReportActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String mShowId;
    public String mInstitutionId;
    public boolean isFromShowDub;
    public Cartoon cartoon;
    public boolean isFreeGrade;

    public static Intent createIntent(Context context, String showId, String institutionId, boolean isFromShowDub) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, showId, institutionId, new Byte(isFromShowDub ? (byte)
                1 : (byte) 0)}, null, changeQuickRedirect, true, 24178, new Class[]{Context.class, String.class, String.class, boolean.class},
                Intent.class);
        // Robust hot-patch hook. When PatchProxy reports isSupported, the patched result is
        // returned and the body below never runs. Every patched method in these files follows the
        // same pattern.
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        // The keys "show_id", "isFromShowDub" and "institution_id" must match the getStringExtra
        // and getBooleanExtra keys in onCreate. If they differ, the presenter receives defaults
        // instead.
        Intent intent = CommonHelper.createExtraIntent(context, LandDubbingReportActivity.class, "show_id", showId);
        intent.putExtra("isFromShowDub", isFromShowDub);
        intent.putExtra("institution_id", institutionId);
        return intent;
    }

    @Override
    public LandDubbingReportFragment createFragment() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24179, new Class[0], LandDubbingReportFragment.class);
        if (patchProxyResult.isSupported) {
            return (LandDubbingReportFragment) patchProxyResult.result;
        }
        return new LandDubbingReportFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24180, new Class[]{Bundle
                .class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Clearing the decor padding and setting both dimensions to MATCH_PARENT lets the content
        // cover the whole screen. The transparent, zero-alpha status bar set below then draws over
        // it.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        hideToolbar();
        FZSystemBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        FZSystemBarUtils.setStatusBarAlpha(this, 0.0f);
        // Concatenating with "" turns a missing extra into the four-character text "null" instead
        // of a null reference. For example, an intent without institution_id gives mInstitutionId
        // == "null".
        mShowId = "" + getIntent().getStringExtra("show_id");
        mInstitutionId = "" + getIntent().getStringExtra("institution_id");
        // createIntent never writes "cartoon" or "isFreeGrade". Intents built by it therefore give
        // cartoon == null and isFreeGrade == false, unless the caller adds those extras itself.
        cartoon = (Cartoon) getIntent().getSerializableExtra("cartoon");
        isFromShowDub = getIntent().getBooleanExtra("isFromShowDub", false);
        isFreeGrade = getIntent().getBooleanExtra("isFreeGrade", false);

        // This runs after super.onCreate so that mFragment, inherited from the base activity, is
        // already available. The cast requires that fragment to implement
        // DubbingReprtContract.View; otherwise a ClassCastException is thrown here.
        new DubbingReportPresenter((DubbingReprtContract.View) mFragment, new ModuleStudyNavigationApi(), mShowId, isFromShowDub, isFreeGrade, cartoon,
                mInstitutionId);
    }
}
