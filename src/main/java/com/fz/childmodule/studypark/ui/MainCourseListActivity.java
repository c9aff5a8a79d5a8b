/*
 * Hosts the main course list screen: createJump builds the launch with a title and an SVIP flag,
 * initData has ARouter inject those extras, and onCreate either finishes for guest users or shows
 * the title, wires a MainCourseListPresenter to the list fragment and handles the back button.
 * Every method first asks PatchProxy whether a patch replaces it, and returns early if so.
 */
package com.fz.childmodule.studypark.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.contracter.MainCourseListContract;
import com.fz.childmodule.studypark.ui.persenter.MainCourseListPresenter;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class MainCourseListActivity extends FZBaseFragmentActivity {


    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled from the key_title extra by the ARouter injector; a null or empty value leaves the
     * default title text in place.
     */
    @Autowired(name = "key_title")
    public String mTitle;
    @Autowired(name = "is_svip")
    public boolean is_svip;

    public static OriginJump createJump(Context context, String key_title, boolean is_svip) {
        // The boolean is passed to PatchProxy as a Byte of 1 or 0, and a supported result is
        // returned instead of the normal jump.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, key_title, new Byte(is_svip ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 25008, new Class[]{Context.class, String.class, Boolean.TYPE}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // The extra keys match the @Autowired names, so the injector reads these values back when
        // the activity starts.
        return CommonHelper.originJumpWithString(context, MainCourseListActivity.class, "key_title", key_title).putBoolean("is_svip", is_svip);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25012, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second patch check covers the MainCourseListFragment-typed form of this method before
        // the default fragment is built.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25011, new Class[0], MainCourseListFragment.class);
        if (fragmentResult.isSupported) {
            return (MainCourseListFragment) fragmentResult.result;
        }
        return MainCourseListFragment.newInstance();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25009, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Injection runs after the base initData, so mTitle and is_svip hold the launch extras
        // from here on.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25010, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Guest users are sent away at once, so none of the title, presenter or back-button setup
        // below runs for them.
        if (StudyProviderManager.getInstance().mILoginProvider.isGeusterUser(tintStatusBar())) {
            finish();
            return;
        }

        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
        }
        // The cast relies on mFragment being the MainCourseListFragment from createFragment, which
        // implements the contract View; the presenter is not kept in a field here.
        new MainCourseListPresenter((MainCourseListContract.View) mFragment, new ParkNetApi(), is_svip);
        mImgTitleLeft.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25014, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                //start_相关埋点方法
                try {
                    // Tracking runs inside a try/catch that drops any exception, so a failure
                    // while logging the back click does not stop the finish() below.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("nterbehavior", "点击");
                    map.put("click_location", "返回");
                    map.put("main_course_id", "");
                    map.put("main_course_name", "");
                    map.put("click_skipping", "");
                    TrackDotUtils.track(map, "main_course_list_click");
                } catch (Exception e) {}
                //end_相关埋点方法
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
