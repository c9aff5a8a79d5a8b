/*
 * Hosts the video-choosing screen for one institution id. The launch helper stores the id under
 * key_id; initData injects it into mInsId, and onCreate builds the presenter around the fragment
 * from createFragment. Back presses go to that fragment. Each overridden method first asks the
 * Robust patch proxy whether a loaded patch takes over the call.
 */
package com.fz.childmodule.mclass.ui.choosevideo;

import app.util.CommonHelper;
import com.fz.lib.childbase.common.OriginJump;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.choosevideo.contract.FZWorkChooseVideoContract;
import com.fz.childmodule.mclass.ui.choosevideo.presenter.FZWorkChooseVideoPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Function: 选视频
 */

public class FZWorkChooseVideoActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The name must match the extra key used by newOriginJump and the generated injector, or
     * mInsId stays null.
     */
    @Autowired(name = "key_id")
    public String mInsId;

    /** Opens the video chooser for an institution; jumpFrom names the screen it is opened from. */
    public static OriginJump newOriginJump(Context context, String insId, String jumpFrom) {
        // The id goes under key_id and the origin screen under key_jump_from.
        return CommonHelper.originJumpWithString(context, FZWorkChooseVideoActivity.class, "key_id", insId)
                .putString("key_jump_from", jumpFrom);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10404, new Class[0],
                Fragment.class);
        // A loaded patch can supply the whole fragment, skipping the default below.
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second patch hook, typed to the fragment class, gets another chance before a fresh
        // fragment is made.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10402,
                new Class[0], FZWorkChooseVideoFragment.class);
        if (fragmentResult.isSupported) {
            return (FZWorkChooseVideoFragment) fragmentResult.result;
        }
        return FZWorkChooseVideoFragment.newInstance();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10400, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Runs the generated injector, which sets mInsId from the key_id extra.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10401, new
                Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        hideToolbar();
        // The cast needs the fragment from createFragment to implement the contract's View. mInsId
        // holds the launch id only if injection has already run.
        new FZWorkChooseVideoPresenter((FZWorkChooseVideoContract.View)
                mFragment, new ClassModel(), mInsId);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10403, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.onBackPressed is never called, so closing the screen is left to the fragment. With
        // no fragment the press does nothing.
        if (mFragment != null) {
            ((FZWorkChooseVideoFragment) mFragment).onBackPressed();
        }
    }

}
