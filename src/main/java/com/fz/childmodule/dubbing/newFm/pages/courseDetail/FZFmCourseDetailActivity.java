/*
 * Builds the course detail screen. createIntent packs a course id, source and title into an
 * Intent. onCreate reads the id back, styles the status bar and fills the detail fragment with an
 * introduce page and a content page. The content presenter and the detail presenter share one
 * DubModel and the id. onResume then hands the header's app bar to the content page once. Each
 * method first lets an installed Robust patch replace its body.
 */
package com.fz.childmodule.dubbing.newFm.pages.courseDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZAudioPlayManager;
import com.fz.childmodule.dubbing.newFm.utils.FZSystemBarHelper;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZFmCourseDetailActivity extends FZBaseFragmentActivity {

    /**
     * Read by every PatchProxy.proxy call in this class; with no patch installed, proxy reports
     * isSupported false and the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZFmCourseContentFragment contentFragment;
    /**
     * True until onResume has given contentFragment the app bar.
     */
    public boolean appbarPending = true;

    /**
     * Null when the starting Intent has no KEY_ID extra; passed as is to both presenters.
     */
    public String courseId;

    /**
     * onCreate reads back only KEY_ID, so readers of the other extras must use the keys
     * KYE_IS_FROM and KEY_TITLE spelled exactly as here.
     */
    public static Intent createIntent(Context context, String id, String from, String title) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, id, from, title}, null, changeQuickRedirect, true, 4689, new Class[]{Context.class, String.class, String.class, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = CommonHelper.createExtraIntent(context, FZFmCourseDetailActivity.class, "KEY_ID", id);
        intent.putExtra("KYE_IS_FROM", from);
        intent.putExtra("KEY_TITLE", title);
        return intent;
    }

    /**
     * Runs two patch checks in turn; without a patch it returns a new FZFmCourseDetailFragment,
     * the type that onCreate casts mFragment to.
     */
    @Override
    public androidx.fragment.app.Fragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4693, new Class[0], androidx.fragment.app.Fragment.class);
        if (proxyResult.isSupported) {
            return (androidx.fragment.app.Fragment) proxyResult.result;
        }
        proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4692, new Class[0], FZFmCourseDetailFragment.class);
        return proxyResult.isSupported ? (FZFmCourseDetailFragment) proxyResult.result : new FZFmCourseDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4690, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        courseId = getIntent().getStringExtra("KEY_ID");

        hideToolbar();
        FZSystemBarHelper.setStatusBarAlpha(this, 1.f);
        FZSystemBarHelper.setStatusBarColor(this, 0, 0f);
        setDarkMode(false);
        ((FZFmCourseDetailFragment) mFragment).fragmentManager = getSupportFragmentManager();

        FZFmCourseIntroduceFragment introduceFragment = null;
        contentFragment = null;
        getSupportFragmentManager().getFragments();

        // After super.onCreate, a recreated activity already holds its restored fragments, so
        // existing pages are reused and new ones are made only when a type is missing, which keeps
        // a restore from adding duplicate pages.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FZFmCourseIntroduceFragment) {
                introduceFragment = (FZFmCourseIntroduceFragment) fragment;
            } else if (fragment instanceof FZFmCourseContentFragment) {
                contentFragment = (FZFmCourseContentFragment) fragment;
            }
        }
        if (introduceFragment == null) {
            introduceFragment = new FZFmCourseIntroduceFragment();
        }
        if (contentFragment == null) {
            contentFragment = new FZFmCourseContentFragment();
        }

        {
            ((FZFmCourseDetailFragment) mFragment).addFragment(introduceFragment);
            ((FZFmCourseDetailFragment) mFragment).addFragment(contentFragment);
        }

        // The detail presenter gets the content presenter and the introduce page, and is not kept
        // in a field here.
        DubModel dubModel = new DubModel();
        FZFmCourseContentPresenter contentPresenter = new FZFmCourseContentPresenter(contentFragment, dubModel, courseId);
        new FZFmCourseDetailPresenter((FZFmCourseDetailContract.View) mFragment,
                dubModel, courseId, contentPresenter, introduceFragment);
        FZAudioPlayManager.getInstance().startAndBindService();

    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4691, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // If the cast fails or contentFragment is null, the exception is only printed and
        // appbarPending stays true, so the next onResume tries again.
        try {
            // Hand the header's app bar to the content list on the first resume only
            if (appbarPending) {
                contentFragment.appBarLayout = ((FZFmCourseDetailFragment) mFragment).mAppbar;
                appbarPending = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns a fixed label string as this screen's track name.
     */
    @Override
    public String getTrackName() {
        return "FM详情";
    }

}
