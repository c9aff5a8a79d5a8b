/*
 * Hosts the textbook list screen. buildJump packs a grade, publish id, publish name and institute
 * id into launch extras whose keys match the @Autowired names, and onCreate lets ARouter inject
 * them back into the fields. The base activity takes its fragment from createFragment, and
 * onCreate wires that fragment to a new FZCollationListPresenter backed by a ClassModel. The
 * presenter receives all four launch values, while the fragment is handed only the institute id.
 */
package com.fz.childmodule.mclass.ui.collation_list;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZCollationListActivity extends FZBaseFragmentActivity {
    /**
     * Consulted through PatchProxy.proxy at the start of each method here; a result with
     * isSupported set takes the place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ARouter.inject in onCreate from the extras that buildJump writes; grade travels as
     * an int extra and the rest as strings.
     */
    @Autowired(name = "grade") public int mGrade;
    @Autowired(name = "publish_id") public String mPublishId;
    @Autowired(name = "publish_name") public String mPublishName;
    @Autowired(name = "key_id") public String mInstituteId;

    public static OriginJump buildJump(Context context, int grade, String publishId, String publishName, String instituteId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, new Integer(grade), publishId, publishName, instituteId}, null, changeQuickRedirect, true, 10787, new Class[]{Context.class, Integer.TYPE, String.class, String.class, String.class}, OriginJump.class);
        if (patchProxyResult.isSupported) {
            return (OriginJump) patchProxyResult.result;
        }
        return CommonHelper.originJumpWithInt(context, FZCollationListActivity.class, "grade", grade)
                .putExtra("key_id", instituteId)
                .putExtra("publish_id", publishId)
                .putExtra("publish_name", publishName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10788, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection has to come before the presenter is built, because the presenter is given
        // mGrade, mPublishId, mPublishName and mInstituteId at construction.
        ARouter.getInstance().inject(this);
        mTvTitle.setText("选择教材");

        // mFragment must implement FZCollationListContract.View or this cast throws; the new
        // presenter is not kept in a field here.
        new FZCollationListPresenter((FZCollationListContract.View) mFragment, new ClassModel(), mGrade, mPublishId, mPublishName, mInstituteId);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10790, new Class[0], Fragment.class);
        if (patchProxyResult.isSupported) {
            return (Fragment) patchProxyResult.result;
        }
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10789, new Class[0], FZCollationListFragment.class);
        if (proxy.isSupported) {
            return (FZCollationListFragment) proxy.result;
        }
        // Only the institute id goes to the fragment, which forwards it to each material detail
        // screen it opens.
        return FZCollationListFragment.newInstance(mInstituteId);
    }
}
