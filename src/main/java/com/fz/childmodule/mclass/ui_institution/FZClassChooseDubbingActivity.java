/*
 * Hosts the screen for picking dubbing items. The base fragment activity gets its content from
 * createFragment. onCreate then sets the title and attaches an FZClassChooseDubbingPresenter to
 * that fragment as its contract View. createJump builds the OriginJump that opens this activity.
 * Every method first asks the Robust PatchProxy whether a patch replaces it, and if one does, it
 * returns the patch's result instead of running its own body.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mclass.ui_institution.contract.FZClassChooseDubbingContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZClassChooseDubbingPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZClassChooseDubbingActivity extends FZBaseFragmentActivity {
    /**
     * Robust patch hook shared by this class's static and instance methods; each proxy call checks
     * it by its own method id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static OriginJump createJump(Context context) {
        // Builds a jump aimed at this activity from the given context; starting it is left to the
        // caller.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 14022, new Class[]{Context.class}, OriginJump.class);
        if (proxy.isSupported) return (OriginJump) proxy.result;
        return new OriginJump(context, FZClassChooseDubbingActivity.class);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14025, new Class[0], Fragment.class);
        if (proxy.isSupported) return (Fragment) proxy.result;
        // Three patch checks run in turn, the last against the fragment class's own hook, and the
        // first supported one supplies the fragment; otherwise a plain
        // FZClassChooseDubbingFragment is created.
        PatchProxyResult fragmentProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14023, new Class[0], FZClassChooseDubbingFragment.class);
        if (fragmentProxy.isSupported) return (FZClassChooseDubbingFragment) fragmentProxy.result;
        PatchProxyResult instanceProxy = PatchProxy.proxy(new Object[0], null, FZClassChooseDubbingFragment.changeQuickRedirect, true, 14026, new Class[0], FZClassChooseDubbingFragment.class);
        if (instanceProxy.isSupported) return (FZClassChooseDubbingFragment) instanceProxy.result;
        return new FZClassChooseDubbingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14024, new Class[]{Bundle.class}, Void.TYPE).isSupported) return;
        super.onCreate(savedInstanceState);
        // Both this line and the next use members filled by the base class; the cast assumes
        // mFragment is the fragment from createFragment, which also implements the contract's
        // View.
        mTvTitle.setText("搜索视频");
        ((FZClassChooseDubbingFragment) mFragment).setPresenter(new FZClassChooseDubbingPresenter((FZClassChooseDubbingContract.View) mFragment));
    }
}
