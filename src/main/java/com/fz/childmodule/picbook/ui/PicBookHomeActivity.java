/*
 * Opens the picture-book home screen, hosting one PicBookHomeFragment under a bold fixed title.
 * Callers build the jump with createJump, which records the page source in a static field that
 * trackHomeClick later sends with every home click event. An optional institute id travels as the
 * KEY_INS_ID extra and is injected before the fragment is created with it.
 */
package com.fz.childmodule.picbook.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.picbook.PicBookProviderManager;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.utils.FZLandUtils;

import java.util.HashMap;

public class PicBookHomeActivity extends FZBaseFragmentActivity {
    @Autowired(name = "KEY_INS_ID")
    public String mInstituteId;//机构id

    /**
     * Static and shared by all instances, so each createJump call overwrites it and events report
     * the source of the latest jump, or null if no jump was built this way.
     */
    public static String pageFrom;//页面来源

    public static OriginJump createJump(Context context, String pageFrom){
        PicBookHomeActivity.pageFrom = pageFrom;
        return new OriginJump(context, PicBookHomeActivity.class);
    }

    public static OriginJump createJump(Context context, String institute_id, String pageFrom){
        PicBookHomeActivity.pageFrom = pageFrom;
        return CommonHelper.originJumpWithString(context, PicBookHomeActivity.class, "KEY_INS_ID", institute_id);
    }

    @Override
    public void initData() {
        super.initData();
        // Fills mInstituteId from the KEY_INS_ID extra; createFragment reads it, so a jump built
        // without an institute id leaves the fragment with none.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("绘本配音馆");
        mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // On tablets the whole toolbar is hidden, not just restyled.
        if(FZLandUtils.isTablet(this)){
            hideToolbar();
        }

        mToolbarDivider.setVisibility(View.GONE);
    }


    @Override
    public PicBookHomeFragment createFragment() {
        // The fragment is created with vip off and prompt on, which initView turns into the
        // navigation bar and the lower tab row visibility through the presenter.
        return PicBookHomeFragment.newInstance(mInstituteId, false, true);
    }

    /**
     * 绘本首页点击
     */
    public static void trackHomeClick(String location){
        try {
            HashMap<String, Object> param = new HashMap<>();
            param.put("page_from", pageFrom);
            param.put("click_location", location);
            PicBookProviderManager.getInstance().mTrackProvider.track("picturebook_home_click", param);
        }catch (Exception e){
            // tracking failures are ignored
        }
    }

}
