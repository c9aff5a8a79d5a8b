/*
 * Shows the purchased main-course list: createJump builds the navigation target for this activity,
 * createFragment supplies FZPurchasedMainCourseFragment as the screen content, and onCreate sets
 * the title, sends a browse tracking event and then attaches a FZPurchasedMainCoursePresenter to
 * the hosted fragment.
 */
package com.fz.childmodule.studypark.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.ui.contracter.FZPurchasedMainCourseContract;
import com.fz.childmodule.studypark.ui.persenter.FZPurchasedMainCoursePresenter;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

/**
 * Description：已购主线课
 */

public class FZPurchasedMainCourseActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    
    public static OriginJump createJump(Context context) {
        // When a patch handled by PatchProxy supports this method, its result is returned and the
        // normal body is skipped; each method below starts with the same check.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24764, new Class[]{Context.class}, OriginJump.class);
        if (proxy.isSupported) {
                return (OriginJump) proxy.result;
        }
        return new OriginJump(context, FZPurchasedMainCourseActivity.class);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24767, new Class[0], Fragment.class);
        if (proxy.isSupported) {
                return (Fragment) proxy.result;
        }
        return new FZPurchasedMainCourseFragment();
    }

    @Override
    
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24765, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText(R.string.module_studypark_main_course);
        //埋点
        try {
            // Tracking sits inside a try with an empty catch, so any failure while building or
            // sending the event is dropped and onCreate still goes on to create the presenter.
            HashMap<String, Object> param = new HashMap<>();
            param.put("page_source", "\u5b66\u4e60\u4e50\u56ed\u9996\u9875");
            TrackDotUtils.track(param, "main_course_purchased_browse");
        }
        catch (Exception e) {
        }

        // The cast works only if mFragment implements FZPurchasedMainCourseContract.View, as the
        // fragment from createFragment does; the presenter is not stored in any field here.
        new FZPurchasedMainCoursePresenter((FZPurchasedMainCourseContract.View) mFragment);
    }
}
