/*
 * Hosts the institute rank screen in a single fragment, with the toolbar hidden and a transparent,
 * immersive status bar with dark text. Extras are injected in initData, and createFragment passes
 * the injected title, institute id and teacher flag to the fragment.
 */
package com.fz.childmodule.mclass.ui.institute_rank;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;

public class InstituteRankActivity extends FZBaseFragmentActivity {
    @Autowired(name = "key_id")
    public String mInstituteId ;

    @Autowired(name = "key_title")
    public String mInsTitle;

    @Autowired(name = "KEY_IS_TEACHER")
    public boolean mIsTeacher;

    /**
     * jumpFrom is stored under "key_jump_from", which is not among the injected fields.
     */
    public static OriginJump createJump(Context context, String instituteId, String instituteTitle, boolean isTeacher, String jumpFrom) {
        return new OriginJump(context, InstituteRankActivity.class).putExtra("key_id", instituteId)
                .putExtra("key_title", instituteTitle)
                .putExtra("KEY_IS_TEACHER", isTeacher)
                .putExtra("key_jump_from", jumpFrom);
    }

    @Override
    public void initData() {
        super.initData();
        // Injection fills mInstituteId, mInsTitle and mIsTeacher; until it runs they hold null,
        // null and false.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
        FZSystemBarUtils.setImmersive(this);
        FZSystemBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        FZSystemBarUtils.setStatusBarDarkFont(this);
    }

    @Override
    public Fragment createFragment() {
        return InstituteRankFragment.newInstance(mInsTitle, mInstituteId, mIsTeacher);
    }
}
