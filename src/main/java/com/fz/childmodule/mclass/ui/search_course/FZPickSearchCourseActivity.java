/*
 * Hosts the course search fragment and connects it to a presenter built from the launch extras.
 * Injection fills the fields first, and the presenter is built from them afterwards.
 */
package com.fz.childmodule.mclass.ui.search_course;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

public class FZPickSearchCourseActivity extends FZBaseFragmentActivity{

    @Autowired(name = "KEY_MAXSIZE")
    public int mMaxSize;

    @Autowired()
    public int mode;

    @Autowired(name = "key_id")
    public String mInsId;

    /**
     * Puts the max size, institution id, origin label and mode under the keys that injection reads
     * back. key_jump_from is not read in this class.
     */
    public static OriginJump buildJump(Context context, int maxSize, String insId, int mode, String jumpFrom) {
        return CommonHelper.originJumpWithInt(context, FZPickSearchCourseActivity.class, "KEY_MAXSIZE", maxSize)
                .putExtra("key_id", insId)
                .putExtra("key_jump_from", jumpFrom)
                .putExtra("mode", mode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the presenter is built, or the presenter gets the field defaults of 0, 0
        // and null.
        ARouter.getInstance().inject(this);
        mTvTitle.setText("视频搜索");
        // The fragment serves as the presenter's view, so mFragment must already be set and must
        // implement the contract's IView.
        new FZPickSearchCoursePresenter((FZPickSearchCourseContract.IView) mFragment, new ClassModel(), mInsId, mMaxSize, mode);
    }

    @Override
    public Fragment createFragment() {
        return FZPickSearchCourseFragment.newInstance();
    }

}
