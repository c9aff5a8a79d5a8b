/*
 * Hosts the custom dubbing homework screen in a single fragment and wires that fragment to its
 * presenter. createJump builds the launch with both ids as string extras. onCreate injects mTaskId
 * from those extras and then builds the presenter, with the fragment as its view.
 */
package com.fz.childmodule.mclass.newClass.pages.doCustomDubWork;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

/**
 * 语音自定义写作业的界面
 */
public class FZDoCustomDubActivity extends FZBaseFragmentActivity {
    @Autowired(name = "KEY_TASK_ID")
    public String mTaskId;

    public static OriginJump createJump(Context context, String insId, String taskId) {
        return new OriginJump(context, FZDoCustomDubActivity.class).putString("KEY_INS_ID", insId).putString("KEY_TASK_ID", taskId);
    }

    @Override
    public Fragment createFragment() {
        return FZDoCustomDubFragment.newInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the presenter is built, because injection is what sets mTaskId
        // from the intent.
        ARouter.getInstance().inject(this);
        ((FZDoCustomDubFragment) mFragment).setPresenter(new FZDoCustomDubPresenter((FZDoCustomDubContract.View) mFragment, mTaskId));
        mTvTitle.setText("语音自定义");
    }
}
