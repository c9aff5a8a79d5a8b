/*
 * Hosts the landscape version of the cartoon-star album list for one bag id. createJump targets
 * this class with the bag id under "KEY_BAG_ID", and initData injects that extra into mBagId.
 * createFragment builds CartoonAlbumListFragment with the "land" flag, which gives six columns and
 * landscape targets. onCreate sets the title and connects the fragment to a
 * CartoonAlbumListPresenter with a new SquareModel.
 */
package com.fz.childmodule.square.ui.cartoonalbum;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.square.net.SquareModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LandCartoonAlbumListActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Fragment createFragment() {
        // patch hooks: first the Fragment-typed entry, then the fragment factory itself
        PatchProxyResult baseResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21279, new Class[0], Fragment.class);
        if (baseResult.isSupported) {
            return (Fragment) baseResult.result;
        }
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21278, new Class[0], CartoonAlbumListFragment.class);
        if (result.isSupported) {
            return (CartoonAlbumListFragment) result.result;
        }
        // "land" is the one value the fragment treats as landscape.
        return CartoonAlbumListFragment.newInstance(mBagId,"land");
    }


    /**
     * Set by the ARouter injection in initData, not in onCreate as in the portrait activity.
     */
    @Autowired(name = "KEY_BAG_ID")
    public String mBagId;

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21277, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.initData runs before injection, so anything it does still sees mBagId unset.
        super.initData();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 21276, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText("动画明星");
        // The presenter gets whatever mBagId holds once super.onCreate returns. The cast needs the
        // fragment to implement CartoonAlbumListContract.View.
        new CartoonAlbumListPresenter((CartoonAlbumListContract.View) mFragment,new SquareModel(),mBagId);
    }

    public static OriginJump createJump(Context context, String id, String jumpFrom){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context,id,jumpFrom}, null, changeQuickRedirect, true, 21275, new Class[]{Context.class,String.class,String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // Uses the same extras as the portrait createJump, and only the target class differs.
        return CommonHelper.originJumpWithString(context,LandCartoonAlbumListActivity.class,"KEY_BAG_ID", id)
                .putExtra("key_jump_from", jumpFrom);
    }
}
