/*
 * Hosts the help and feedback screen. The base activity gets its content fragment from
 * createFragment, onCreate sets the title text, and onActivityResult hands activity results on to
 * that fragment instead of handling them here. PatchProxy can intercept each of these methods.
 */
package com.fz.childmodule.mine.feedback;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FeedBackActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Fragment createFragment() {
        // Two patch checks run in turn: the first may supply any Fragment, the second a
        // FeedBackTabFragment. Only when neither applies is a new FeedBackTabFragment created.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17929, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        PatchProxyResult tabResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17926, new Class[0], FeedBackTabFragment.class);
        if (tabResult.isSupported) {
            return (FeedBackTabFragment) tabResult.result;
        }
        return new FeedBackTabFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17927, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The title is set after super.onCreate, in the same call.
        mTvTitle.setText("帮助与反馈");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 17928, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Results are dropped when no fragment is held; otherwise the cast assumes the fragment is
        // the FeedBackTabFragment that createFragment returns.
        if (mFragment != null) {
            ((FeedBackTabFragment) mFragment).onActivityResult(requestCode, resultCode, data);
        }
    }
}
