/*
 * Hosts the evaluation-result fragment and counts each completed evaluation in stage preferences.
 * It binds a TestResultPresenter to the fragment. initData injects mFrom and mShowType from the
 * extras that createJump writes. createFragment reads mFrom and onCreate reads mShowType, so both
 * rely on that injection having run first.
 */
package com.fz.childmodule.stage.evaluate.ui.result;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.stage.util.StageSPUtil;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * function:测评结果
 */

public class TestResultActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired(name = "key_jump_from")
    public String mFrom;

    @Autowired(name = "KEY_SHOW_TYPE")
    public int mShowType;

    public static OriginJump createJump(Context context, int showType, String jumpFrom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(showType), jumpFrom}, null, changeQuickRedirect, true, 22426, new Class[]{Context.class, Integer.TYPE, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // These extra keys match the Autowired names below, so injection can read the values back.
        return CommonHelper.originJumpWithString(context, TestResultActivity.class, "key_jump_from", jumpFrom).putExtra("KEY_SHOW_TYPE", showType);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22427, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        //测试完成次数
        int count = (int)StageSPUtil.getValue(this,"evaluate_count",0);
        StageSPUtil.putValue(this,"evaluate_count",++count);

        FZSystemBarUtils.setStatusBarAlpha(this, 0f);
        FZSystemBarUtils.setStatusBarColor(this, -1, 0f);
        // The presenter is not kept in a field; it registers itself with the view through
        // setPresenter. The cast requires the hosted fragment to implement
        // TestResultConstract.View.
        new TestResultPresenter((TestResultConstract.View) fragment, mShowType);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22428, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().inject(this);
    }

    @Override
    public TestResultFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22429, new Class[0], TestResultFragment.class);
        if (result.isSupported) {
            return (TestResultFragment) result.result;
        }
        return TestResultFragment.newInstance(mFrom);
    }
}
