/*
 * Hosts the main course introduction screen. Injection in initData fills the course id and name
 * from the Intent. createFragment passes them, with the jump source, to a
 * MainCourseIntroduceFragment, and onCreate attaches a MainCourseIntroducePresenter to that
 * fragment and logs a browse event. createJump supplies only the id, while createJumpWithFrom also
 * supplies the name and jump source.
 */
package com.fz.childmodule.studypark.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.contracter.MainCourseIntroduceContract;
import com.fz.childmodule.studypark.ui.persenter.MainCourseIntroducePresenter;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

/**
 * 课程介绍页
 */
public class MainCourseIntroduceActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled only when the launch carried "key_title"; createJump leaves it null.
     */
    @Autowired(name = "key_title")
    public String mCourseName;
    @Autowired(name = "key_id")
    public String mCourseId;

    @Override
    public Fragment createFragment() {
        // Robust hook: an installed patch returns its own fragment and the body is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24986, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second hook, typed to MainCourseIntroduceFragment, may also supply the fragment.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24985, new Class[0], MainCourseIntroduceFragment.class);
        if (fragmentResult.isSupported) {
            return (MainCourseIntroduceFragment) fragmentResult.result;
        }
        // Unlike the detail page, this fragment receives the course id directly, along with the
        // jump source and name.
        return MainCourseIntroduceFragment.newInstance(getJumpFrom(),mCourseId,mCourseName);
    }

    @Override
    public String getJumpFrom() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24982, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.getJumpFrom();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24983, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Only injects here; the browse event is sent from onCreate instead.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24984, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        hideToolbar();
        // The event reads the injected fields, so it relies on initData having already run. It
        // sends a null name after a createJump launch.
        trackBrowse();
        // The cast needs mFragment to implement MainCourseIntroduceContract.View.
        new MainCourseIntroducePresenter((MainCourseIntroduceContract.View) mFragment, new ParkNetApi(), mCourseId);
    }

    /**
     * This method has no Robust hook; any exception while tracking is swallowed.
     */
    public void trackBrowse(){
        try {
            HashMap<String, Object> map = new HashMap();
            map.put("page_source", getJumpFrom());
            map.put("main_course_id", mCourseId);
            map.put("main_course_name", mCourseName);
            TrackDotUtils.track(map, "main_course_introduction_browse");
        } catch (Exception e) {
        }
    }

    public static OriginJump createJumpWithFrom(Context context, String id,String title,String jumpFrom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, id,title,jumpFrom}, null, changeQuickRedirect, true, 24981, new Class[]{Context.class, String.class,String.class,String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // The keys must match the @Autowired names above.
        return CommonHelper.originJumpWithString(context, MainCourseIntroduceActivity.class, "key_id", id).putExtra("key_title",title).putExtra("key_jump_from",jumpFrom);
    }

    public static OriginJump createJump(Context context, String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, id}, null, changeQuickRedirect, true, 24980, new Class[]{Context.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // Only "key_id" is set, so the course name and jump source are left unset.
        return CommonHelper.originJumpWithString(context, MainCourseIntroduceActivity.class, "key_id", id);
    }
}
