/*
 * Hosts a portrait cartoon-star album list for one bag id. createJump puts the id into the
 * "KEY_BAG_ID" extra, and ARouter injects that extra into mBagId. createFragment passes mBagId
 * with an empty orientation flag to CartoonAlbumListFragment. onCreate sets the fixed title and
 * connects that fragment to a CartoonAlbumListPresenter backed by a new SquareModel.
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

public class CartoonAlbumListActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Fragment createFragment() {
        // patch hooks: first the Fragment-typed entry, then the fragment factory itself
        PatchProxyResult baseResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21257, new Class[0], Fragment.class);
        if (baseResult.isSupported) {
            return (Fragment) baseResult.result;
        }
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21256, new Class[0], CartoonAlbumListFragment.class);
        if (result.isSupported) {
            return (CartoonAlbumListFragment) result.result;
        }
        // The empty second argument makes the fragment use its three-column grid and its non-land
        // item view and target activity.
        return CartoonAlbumListFragment.newInstance(mBagId,"");
    }

    /**
     * ARouter fills this from the intent extra of the same name, and it stays null until inject
     * runs.
     */
    @Autowired(name = "KEY_BAG_ID")
    public String mBagId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 21255, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection comes after super.onCreate, so mBagId is set from this point on, in time for
        // the presenter below.
        ARouter.getInstance().inject(this);
        mTvTitle.setText("动画明星");
        // The cast needs the hosted fragment to implement CartoonAlbumListContract.View.
        new CartoonAlbumListPresenter((CartoonAlbumListContract.View) mFragment,new SquareModel(),mBagId);
    }

    public static OriginJump createJump(Context context, String id, String jumpFrom){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context,id,jumpFrom}, null, changeQuickRedirect, true, 21254, new Class[]{Context.class,String.class,String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // The id goes under "KEY_BAG_ID", the name mBagId is injected from, and jumpFrom is added
        // as "key_jump_from".
        return CommonHelper.originJumpWithString(context,CartoonAlbumListActivity.class,"KEY_BAG_ID", id)
                .putExtra("key_jump_from", jumpFrom);
    }
}
