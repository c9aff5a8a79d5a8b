/*
 * Opens a landscape album list for a search keyword. start() puts the keyword into the launching
 * intent, initData reads it back into keyWord, and onCreate passes it with the hosted fragment to
 * a new AlbumListPresenter. createFragment supplies that fragment, an AlbumListFragment built with
 * "land". Every method first offers a hot-patch hook the chance to replace it, and it skips its
 * own body when the hook reports isSupported.
 */
package com.fz.childmodule.square.ui.albumList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LandAlbumListActivity extends SingleFragmentActivity{
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void start(Context context,String keyWord){
        if (PatchProxy.proxy(new Object[]{context,keyWord}, null, changeQuickRedirect, true, 21249, new Class[]{Context.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context,LandAlbumListActivity.class);
        // "key_word" is the same key initData reads, so the two must be changed together.
        intent.putExtra("key_word",keyWord);
        context.startActivity(intent);
    }

    /**
     * Holds the keyword taken from the intent and is read only when onCreate builds the presenter.
     */
    public String keyWord;

    @Override
    public void initData(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21251, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without an intent keyWord stays null, and that null is what the presenter receives.
        if(getIntent()!=null){
            keyWord = getIntent().getStringExtra("key_word");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 21250, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The status bar is made fully transparent before its colour is set.
        FZSystemBarUtils.setStatusBarAlpha(this, 0f);
        FZSystemBarUtils.setStatusBarColor(this, -1, 0.0F);

        // The cast fails at runtime unless the hosted fragment implements AlbumListConstract.View.
        // The presenter is not stored, so the activity keeps no reference to it.
        new AlbumListPresenter((AlbumListConstract.View) fragment,keyWord );
    }

    @Override
    public BaseFragment createFragment(){
        // patch hooks: first the BaseFragment-typed entry, then the fragment factory itself
        PatchProxyResult baseResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21253, new Class[0], BaseFragment.class);
        // A result from either hook is returned as is, and the default AlbumListFragment is not
        // built.
        if (baseResult.isSupported) {
            return (BaseFragment) baseResult.result;
        }
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21252, new Class[0], AlbumListFragment.class);
        if (result.isSupported) {
            return (AlbumListFragment) result.result;
        }
        return AlbumListFragment.newInstance("land");
    }


}
