/*
 * Hosts LessonTestFragment for a lesson's exercises and connects it to a LessonTestPresenter.
 * Callers build the launch intent with createJump, which carries only the ids, or with
 * createJumpWithRange, which also carries a start index, a count and an exercise list. initData
 * injects the ids and range through ARouter and reads the exercise list, createFragment passes the
 * range to the fragment, and onCreate builds the presenter around that fragment. The back key is
 * handed to the fragment instead of closing the activity.
 */
package com.fz.childmodule.studypark.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.studypark.data.javabean.LessonDetail;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.contracter.LessonTestContract;
import com.fz.childmodule.studypark.ui.persenter.LessonTestPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 做题入口Activity
 */
public class LessonTestActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "KEY_ID")
    public String mLessonId;
    @Autowired(name = "KEY_UNIT_ID")
    public String mUnitId;
    @Autowired(name = "KEY_COURSE_ID")
    public String mMainCourseId;
    @Autowired(name = "KEY_START_INDEX")
    public int mStartIndex;
    @Autowired(name = "KEY_COUNT")
    public int mCount;
    /**
     * Read from the "KEY_EXTRA" extra, which only createJumpWithRange writes, so a launch through
     * createJump leaves this null.
     */
    public ArrayList<LessonDetail.Exercises> exercises;

    /**
     * 构建跳转到做题页面的OriginJump
     */
    public static OriginJump createJump(Context context, String lessonId, String courseId, String unitId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, lessonId, courseId, unitId}, null, changeQuickRedirect, true, 24885, new Class[]{Context.class, String.class, String.class, String.class}, OriginJump.class);
        if (proxy.isSupported) {
            return (OriginJump) proxy.result;
        }
        // Note the argument order: courseId comes before unitId, the reverse of their order in the
        // extras chain.
        return CommonHelper.originJumpWithString(context, LessonTestActivity.class, "KEY_ID", lessonId).putExtra("KEY_UNIT_ID", unitId).putExtra("KEY_COURSE_ID", courseId);
    }

    //创建Fragment
    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24891, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24889, new Class[0], LessonTestFragment.class);
        // After a createJump launch, both mStartIndex and mCount stay 0, so the fragment is made
        // with newInstance(0, 0).
        return proxy2.isSupported ? (LessonTestFragment) proxy2.result : LessonTestFragment.newInstance(this.mStartIndex, this.mCount);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24887, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Injection fills mLessonId, mUnitId, mMainCourseId, mStartIndex and mCount from the
        // intent extras; these fields are unset before this call.
        ARouter.getInstance().inject(this);
        this.exercises = (ArrayList) getIntent().getSerializableExtra("KEY_EXTRA");
    }

    //屏蔽返回键，对Fragment的onBack监听，控制onBack行为
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24890, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.onBackPressed is never called, so the back key does not close the activity by
        // itself; closing is left to the fragment's onBackClick, and with no fragment the key is
        // ignored.
        Fragment fragment = this.mFragment;
        if (fragment != null) {
            ((LessonTestFragment) fragment).onBackClick();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 24888, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        hideToolbar();
        FZSystemBarUtils.setStatusBarColor(this, 0, 0.0f);
        // The presenter gets mFragment as its view along with the injected ids and the exercise
        // list, so the fragment and those fields must already be set when super.onCreate returns;
        // the new presenter is not kept in any field here.
        new LessonTestPresenter((LessonTestContract.View) this.mFragment, new ParkNetApi(), this.mLessonId, this.mMainCourseId, this.mUnitId, this.exercises);
    }

    public static OriginJump createJumpWithRange(Context context, String lessonId, String courseId, String unitId, int startIndex, int count, ArrayList<LessonDetail.Exercises> exercises) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, lessonId, courseId, unitId, new Integer(startIndex), new Integer(count), exercises}, null, changeQuickRedirect, true, 24886, new Class[]{Context.class, String.class, String.class, String.class, Integer.TYPE, Integer.TYPE, ArrayList.class}, OriginJump.class);
        if (proxy.isSupported) {
            return (OriginJump) proxy.result;
        }
        // Writes the same three ids as createJump, plus the range and the exercise list; the list
        // goes in as a Serializable extra, so its elements must be serializable.
        return CommonHelper.originJumpWithString(context, LessonTestActivity.class, "KEY_ID", lessonId).putExtra("KEY_UNIT_ID", unitId).putExtra("KEY_COURSE_ID", courseId).putExtra("KEY_START_INDEX", startIndex).putExtra("KEY_COUNT", count).putExtra("KEY_EXTRA", (Serializable) exercises);
    }
}
