/*
 * Routing-only activity that sets no content. ARouter injection fills mTargetFlag, a value of 1
 * opens the main activity with argument 0, and the activity finishes in every case.
 */
package com.fz.childmodule.justalk.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseActivity;

public class PresenterActivity extends FZBaseActivity {

    @Autowired(name = "key_target")
    public int mTargetFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);

        if (mTargetFlag == 1) {
            GlobalRouter.getInstance().startMainActivity(0);
        }
        finish();
    }
}
