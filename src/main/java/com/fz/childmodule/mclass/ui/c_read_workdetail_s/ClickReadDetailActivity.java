/*
 * Screen host that reads a task id, an instance id and a back-intercept flag from its intent and
 * shows a single detail fragment built from the two ids. createJump writes those extras under the
 * keys the router injection reads. When the flag is set, back opens the main activity instead of
 * closing this screen.
 */
package com.fz.childmodule.mclass.ui.c_read_workdetail_s;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

public class ClickReadDetailActivity extends FZBaseFragmentActivity {

    @Autowired(name = "KEY_TASK_ID")
    String mTaskId;
    @Autowired(name = "KEY_INS_ID")
    String mInsId;
    @Autowired(name = "KEY_INTERCEPT_BACK")
    boolean mInterceptBack;

    /**
     * Shorthand for a jump with back interception off.
     */
    public static OriginJump createJump(Context context, String taskId, String insId) {
        return createJump(context, taskId, insId, false);
    }
    public static OriginJump createJump(Context context, String taskId, String insId, boolean mInterceptBack) {
        return new OriginJump(context, ClickReadDetailActivity.class)
                .putExtra("KEY_TASK_ID", taskId)
                .putExtra("KEY_INS_ID", insId)
                .putExtra("KEY_INTERCEPT_BACK", mInterceptBack);
    }

    @Override
    protected Fragment createFragment() {
        return buildFragment();
    }

    @Override
    protected void initData() {
        super.initData();
        // Fills mTaskId, mInsId and mInterceptBack from the intent; buildFragment reads the two
        // ids, so they are only set if this runs first.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("作业详情");
    }

    /**
     * Overridable factory; a subclass can return its own fragment, still created from the injected
     * ids.
     */
    protected ClickReadDetailFragment buildFragment() {
        return ClickReadDetailFragment.newInstance(mTaskId, mInsId);
    }

    @Override
    public void onBackPressed() {
        // With interception on, the main activity is opened with argument 2 and
        // super.onBackPressed is not called, so this activity is not finished here.
        if(mInterceptBack) {
            GlobalRouter.getInstance().startMainActivity(2);
        } else {
            super.onBackPressed();
        }
    }
}
