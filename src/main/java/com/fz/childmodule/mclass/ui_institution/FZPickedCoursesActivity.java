/*
 * Hosts the picked-courses screen and saves the picks when the user backs out. createJump writes
 * the maximum size and the institute id into the intent. onCreate injects them through ARouter and
 * then builds a FZPickedCoursesPresenter around the fragment from createFragment. onBackPressed
 * asks the presenter to save, sets RESULT_OK and finishes, so every back press that reaches its
 * body reports OK.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.ui_institution.contract.FZPickedCoursesContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZPickedCoursesPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZPickedCoursesActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by the generated injector from the intent; on a fresh activity it stays 0 if the
     * extra is absent.
     */
    @Autowired(name = "KEY_MAX_SIZE")
    public int mMaxSize;

    @Autowired(name = "KEY_INS_ID")
    public String mInstituteId;

    /**
     * Created in onCreate and used by onBackPressed, so a back press is expected only after
     * onCreate has run its body.
     */
    public FZPickedCoursesPresenter presenter;



    public static OriginJump createJump(Context context, int maxSize, String instituteId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(maxSize), instituteId}, null, changeQuickRedirect, true, 14370, new Class[]{Context.class, Integer.TYPE, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // originJumpWithInt puts maxSize under KEY_MAX_SIZE. Both keys must match the names in the
        // @Autowired annotations.
        OriginJump originJump = CommonHelper.originJumpWithInt(context, FZPickedCoursesActivity.class, "KEY_MAX_SIZE", maxSize);
        return originJump.putExtra("KEY_INS_ID", instituteId);
    }


    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14374, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        PatchProxyResult result1 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14372, new Class[0], FZPickedCoursesFragment.class);
        if (result1.isSupported) {
            return (FZPickedCoursesFragment) result1.result;
        }
        return FZPickedCoursesFragment.newInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14371, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The injection must come before the presenter is built, because the presenter takes
        // mMaxSize and mInstituteId; without it they keep their defaults of 0 and null.
        ARouter.getInstance().inject(this);
        hideToolbar();
        // mFragment is cast to the contract view, so the fragment from createFragment must
        // implement FZPickedCoursesContract.IView and must already be set when this line runs.
        presenter = new FZPickedCoursesPresenter((FZPickedCoursesContract.IView) mFragment,mMaxSize,mInstituteId);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14373, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.onBackPressed is not called: save, the OK result and finish make up the whole
        // exit, and the save always comes before the result.
        presenter.save();
        mActivity.setResult(Activity.RESULT_OK);
        finish();
    }
}
