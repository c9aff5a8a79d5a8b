/*
 * Hosts the main course detail screen. It reads the course id and title from the launch Intent and
 * builds a MainCourseDetailFragment with the title and jump source. It then wires a
 * MainCourseDetailPresenter to that fragment with the id and logs one browse event. The two static
 * factories build the launching OriginJump under the same extra keys the fields are injected from.
 */
package com.fz.childmodule.studypark.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.contracter.MainCourseDetailContract;
import com.fz.childmodule.studypark.ui.persenter.MainCourseDetailPresenter;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

/**
 * 课程详情页
 */
public class MainCourseDetailActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from the "key_id" extra by ARouter injection in initData. It is null until then, or if
     * the extra is absent.
     */
    @Autowired(name = "key_id")
    public String mMainCourseId;
    @Autowired(name = "key_title")
    public String mTitle;
    @Override
    public Fragment createFragment() {
        // Every method begins with a Robust hook. If a patch is installed for it, the patch's
        // result is returned and the body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24968, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second hook, typed to MainCourseDetailFragment, may also supply the fragment. A new
        // one is built only when neither hook is patched.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24967, new Class[0], MainCourseDetailFragment.class);
        if (fragmentResult.isSupported) {
            return (MainCourseDetailFragment) fragmentResult.result;
        }
        // The fragment gets the title and jump source but not the course id, which goes to the
        // presenter in onCreate.
        return MainCourseDetailFragment.newInstance(mTitle,getJumpFrom());
    }

    @Override
    public String getJumpFrom() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24963, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.getJumpFrom();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24964, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Injection must come before trackBrowse, or the event would carry a null id and name.
        ARouter.getInstance().inject(this);
        trackBrowse();
    }

    public void trackBrowse(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24965, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Any exception from building or sending the event is caught and dropped, so analytics
            // cannot stop the page from opening.
            HashMap<String, Object> map = new HashMap();
            map.put("page_source", getJumpFrom());
            map.put("main_course_id", mMainCourseId);
            map.put("main_course_name", mTitle);
            TrackDotUtils.track(map, "main_course_browse");
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24966, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        hideToolbar();
        // Colour value 0 is fully transparent in ARGB.
        FZSystemBarUtils.setStatusBarColor(this, 0, 0.0F);
        // The cast needs mFragment to implement MainCourseDetailContract.View, as
        // MainCourseDetailFragment does. The presenter gets a fresh ParkNetApi and the injected
        // id, which is null if injection has not yet run.
        new MainCourseDetailPresenter((MainCourseDetailContract.View) mFragment, new ParkNetApi(), mMainCourseId);
    }

    public static OriginJump createJumpWithFrom(Context context, String id, String title, String jumpFrom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, id, title, jumpFrom}, null, changeQuickRedirect, true, 24962, new Class[]{Context.class, String.class, String.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return CommonHelper.originJumpWithString(context, MainCourseDetailActivity.class, "key_id", id).putExtra("key_title",title).putExtra("key_jump_from",jumpFrom);
    }

    public static OriginJump createJump(Context context, String id, String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, id, title}, null, changeQuickRedirect, true, 24961, new Class[]{Context.class, String.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return CommonHelper.originJumpWithString(context, MainCourseDetailActivity.class, "key_id", id).putExtra("key_title",title);
    }
}
