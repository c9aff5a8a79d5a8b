/*
 * Hosts the institution open-work publishing fragment inside a single-fragment activity and hands
 * it the institution id taken from the route. initData injects the routed extra into mInstituteId,
 * and createFragment later reads that field. The fragment therefore only receives the id if
 * initData has run before createFragment; otherwise it gets null.
 */
package com.fz.childmodule.mclass.ui.pubclasspicbook;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.ui_institution.FZPublishInsOpenWorkFragment;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZPublishClassPicbookWorkActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled from the route extra named KEY_INS_ID by the inject call in initData; null until
     * then.
     */
    @Autowired(name = "KEY_INS_ID")
    public String mInstituteId;

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11957, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11958, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Blanks the header title. The title view is only used after super.onCreate has returned.
        mTvTitle.setText("");
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11960, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Two hot-patch checks run in turn, first for this method and then for the fragment
        // factory. When neither reports the call as handled, the fragment is built from the
        // institution id plus two null arguments.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11959, new Class[0], FZPublishInsOpenWorkFragment.class);
        return fragmentResult.isSupported ? (FZPublishInsOpenWorkFragment) fragmentResult.result
                : FZPublishInsOpenWorkFragment.newInstance(mInstituteId, null, null);
    }
}
