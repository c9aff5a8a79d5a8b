/*
 * Hosts the study park screen around a ParkFragment: onCreate hides the toolbar and back button,
 * sets the study park title, and makes the status bar transparent with dark icons. As in the other
 * screens, PatchProxy can replace either method before its body runs.
 */
package com.fz.childmodule.studypark.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ParkActivity extends FZBaseFragmentActivity {


    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25025, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        hideToolbar();
        mTvTitle.setText("学习乐园");
        // Setting both the alpha and the color to zero leaves the status bar transparent, and the
        // dark-font call draws its icons dark over the content behind it.
        FZSystemBarUtils.setStatusBarAlpha(mActivity, 0f);
        FZSystemBarUtils.setStatusBarColor(mActivity, 0, 0.0F);
        FZSystemBarUtils.setStatusBarDarkFont(mActivity);
        mImgTitleLeft.setVisibility(View.GONE);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25027, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second patch check covers the ParkFragment-typed form of this method before the
        // default fragment is built.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25026, new Class[0], ParkFragment.class);
        if (fragmentResult.isSupported) {
            return (ParkFragment) fragmentResult.result;
        }
        return ParkFragment.newInstance();
    }
}
