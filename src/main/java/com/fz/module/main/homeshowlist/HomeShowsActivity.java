/*
 * Opens the list of shows for one show type. createIntent stores the type as the "key_type" extra.
 * onCreate reads it back, picks the screen title from it and builds a HomeShowsPresenter around
 * the fragment that createFragment supplies; the presenter then registers itself on that fragment.
 * Each method first asks PatchProxy, and when the result is marked supported it returns that
 * result without running its own body.
 */
package com.fz.module.main.homeshowlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HomeShowsActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int showType = 1;

    public static Intent createIntent(Context context, int showType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(showType)}, null, changeQuickRedirect, true, 33603, new Class[]{Context.class, int.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, HomeShowsActivity.class);
        intent.putExtra("key_type", showType);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33604, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // A missing extra falls back to 1, the same as the field default, so such a launch shows
        // the first title and loads type 1.
        this.showType = getIntent().getIntExtra("key_type", 1);
        int i = this.showType;
        if (i == 1) {
            this.mTvTitle.setText("系统精选");
        } else if (i == 2) {
            this.mTvTitle.setText("同城配音");
        } else {
            this.mTvTitle.setText("最新配音");
        }
        // The cast needs mFragment to implement HomeShowsContract$View, which the
        // HomeShowsFragment from createFragment does; the presenter binds itself to that view in
        // its constructor, so nothing here keeps a reference to it.
        new HomeShowsPresenter((HomeShowsContract$View) this.mFragment, this.showType);
    }

    @Override
    public HomeShowsFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33605, new Class[0], HomeShowsFragment.class);
        return result.isSupported ? (HomeShowsFragment) result.result : new HomeShowsFragment();
    }
}
