/*
 * Sets up the lesson video screen. buildJump packs the lesson, course and unit ids as extras.
 * initData has ARouter inject them into the annotated fields, and onCreate passes them, with a new
 * ParkNetApi, to a LessonVideoPresenter for the fragment made by createFragment. Every method
 * first asks Robust's PatchProxy whether a loaded patch takes over; if isSupported is true, the
 * patch's result is used and the rest of the body is skipped.
 */
package com.fz.childmodule.studypark.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.contracter.LessonVideoContract;
import com.fz.childmodule.studypark.ui.persenter.LessonVideoPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LessonVideoActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The ARouter name must match the extra key that buildJump writes, or the field stays null.
     */
    @Autowired(name = "KEY_ID")
    public String mLessonId;
    @Autowired(name = "KEY_COURSE_ID")
    public String mMainCourseId;
    @Autowired(name = "KEY_UNIT_ID")
    public String mUnitId;

    public static OriginJump buildJump(Context context, String lessonId, String courseId, String unitId){
        // For a static method the receiver passed is null and the static flag is true.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, lessonId, courseId, unitId}, null, changeQuickRedirect, true, 24921, new Class[]{Context.class, String.class, String.class, String.class}, OriginJump.class);
        return proxy.isSupported ? (OriginJump) proxy.result : CommonHelper.originJumpWithString(context, LessonVideoActivity.class, "KEY_COURSE_ID", courseId)
                .putExtra("KEY_UNIT_ID", unitId)
                .putExtra("KEY_ID", lessonId);
    }

    @Override
    public void initData(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24922, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Fills mLessonId, mMainCourseId and mUnitId from the launching intent's extras.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24923, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        hideToolbar();
        FZSystemBarUtils.setStatusBarColor(this, 0, 0.0f);
        // The cast assumes the fragment from createFragment implements LessonVideoContract.View.
        new LessonVideoPresenter((LessonVideoContract.View) this.mFragment, new ParkNetApi(), this.mLessonId, this.mMainCourseId, this.mUnitId);
    }

    @Override
    public Fragment createFragment(){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24926, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        // A second patch check on the same path, typed to LessonVideoFragment.
        PatchProxyResult fragmentProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24924, new Class[0], LessonVideoFragment.class);
        return fragmentProxy.isSupported ? (LessonVideoFragment) fragmentProxy.result : new LessonVideoFragment();
    }

    @Override
    public void onBackPressed(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24925, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.onBackPressed is never called, so back only closes the screen through the
        // fragment's finish, and does nothing while mFragment is null.
        if (this.mFragment != null) {
            ((LessonVideoFragment) this.mFragment).finish();
        }
    }

}
