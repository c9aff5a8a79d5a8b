/*
 * Shows a student's picbook task detail. createJump stores the task id under "key_id", and
 * onCreate copies it into mTaskId through ARouter injection. onCreate then builds a
 * PicbookTaskDetailForStudentPresenter for the fragment that createFragment supplied; the activity
 * keeps no reference to that presenter.
 */
package com.fz.childmodule.mclass.ui_picbook;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.ui_picbook.contract.PicbookTaskDetailForStudentContract;
import com.fz.childmodule.mclass.ui_picbook.presenter.PicbookTaskDetailForStudentPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PicbookTaskDetailForStudentActivity extends
        FZBaseFragmentActivity {
/**
 * Filled only by ARouter.inject in onCreate, from the same "key_id" extra that createJump writes.
 */
@Autowired(name = "key_id") public String mTaskId;
 public static ChangeQuickRedirect changeQuickRedirect;

public static OriginJump createJump(Context context, String mTaskId) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, mTaskId}, null, changeQuickRedirect, true, 15320, new Class[]{Context.class, String.class}, OriginJump.class);
    if (result.isSupported) {
        return (OriginJump) result.result;
    }
    // The key matches the @Autowired name, so the injector can read the id back.
    return CommonHelper.originJumpWithString(context, PicbookTaskDetailForStudentActivity.class, "key_id", mTaskId);
}

    @Override public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15321, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText("我的活动");
        // Injection must come before the presenter is built, or the presenter would receive a null
        // mTaskId.
        ARouter.getInstance().inject(this);
        // mFragment is cast to the contract's View, so the fragment from createFragment must
        // implement that interface, or the cast throws ClassCastException.
        new  PicbookTaskDetailForStudentPresenter(((PicbookTaskDetailForStudentContract.View)mFragment), mTaskId);
    }

    @Override public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15323, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        PatchProxyResult innerResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15322, new Class[0], PicbookTaskDetailForStudentFragment.class);
        if (innerResult.isSupported) {
            return (PicbookTaskDetailForStudentFragment) innerResult.result;
        }
        // No arguments are passed here; the task id reaches the fragment's side only through the
        // presenter built in onCreate.
        return  PicbookTaskDetailForStudentFragment.newInstance();
    }
}
