/*
 * Full-screen lesson list for one main course and unit: the toolbar is hidden, the status bar
 * recoloured, and a LessonListFragment is paired with a LessonListPresenter. createJump puts
 * title, cover, main course id and unit id into extras whose keys match the @Autowired names, and
 * initData copies them into the fields through ARouter. onCreate hands the course and unit ids to
 * the presenter, while createFragment passes title, cover and course id to the fragment, so the
 * unit id reaches only the presenter. Back presses are routed to the fragment's finish().
 */
package com.fz.childmodule.studypark.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.contracter.LessonListContract;
import com.fz.childmodule.studypark.ui.persenter.LessonListPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LessonListActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "KEY_COVER")
    public String mCover;
    @Autowired(name = "key_id")
    public String mMainCourseId;
    @Autowired(name = "key_title")
    public String mTitle;
    @Autowired(name = "KEY_UNIT_ID")
    public String mUnitId;

    public static OriginJump createJump(Context context, String title, String cover, String mainCourseId, String unitId) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, title, cover, mainCourseId, unitId}, (Object) null, changeQuickRedirect2, true, 24867, new Class[]{Context.class, String.class, String.class, String.class, String.class}, OriginJump.class);
            if (patchProxyResult.isSupported) {
                return (OriginJump) patchProxyResult.result;
            }
        }
        // The title goes in through originJumpWithString under key_title; the other three values
        // are added as plain extras.
        return CommonHelper.originJumpWithString(context, LessonListActivity.class, "key_title", title).putExtra("KEY_COVER", cover).putExtra("KEY_UNIT_ID", unitId).putExtra("key_id", mainCourseId);
    }

    public void initData() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 == null || !PatchProxy.proxy(new Object[0], this, changeQuickRedirect2, false, 24868, new Class[0], Void.TYPE).isSupported) {
            super.initData();
            // Injection happens here, after super.initData, not in onCreate; any code reading the
            // four fields before this call sees null.
            ARouter.getInstance().inject(this);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 == null || !PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect2, false, 24869, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            hideToolbar();
            FZSystemBarUtils.setStatusBarColor(this, 0, 0.0f);
            // The inherited mFragment is cast to LessonListContract.View, so whatever
            // createFragment returns must implement that interface or the cast throws.
            new LessonListPresenter((LessonListContract.View) this.mFragment, new ParkNetApi(), this.mMainCourseId, this.mUnitId);
        }
    }

    public void onBackPressed() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Back does not reach super.onBackPressed; closing is left to the fragment's finish(),
        // reached through a cast to LessonListFragment.
        if (changeQuickRedirect2 == null || !PatchProxy.proxy(new Object[0], this, changeQuickRedirect2, false, 24871, new Class[0], Void.TYPE).isSupported) {
            ((LessonListFragment) this.mFragment).finish();
        }
    }

    public Fragment createFragment() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect2, false, 24872, new Class[0], Fragment.class);
            if (patchProxyResult.isSupported) {
                return (Fragment) patchProxyResult.result;
            }
        }
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (changeQuickRedirect3 != null) {
            PatchProxyResult patchProxyResult2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect3, false, 24870, new Class[0], LessonListFragment.class);
            if (patchProxyResult2.isSupported) {
                return (LessonListFragment) patchProxyResult2.result;
            }
        }
        // Reads the injected fields, so it builds a fragment with null arguments if injection has
        // not run yet.
        return LessonListFragment.newInstance(this.mTitle, this.mCover, this.mMainCourseId);
    }
}
