/*
 * Opens a full-screen channel picker. newIntent stores the channel list under the "channels"
 * extra, and onCreate reads it back with the same key. onCreate then passes that list, with the
 * fragment that createFragment supplied, to a new FZEarVideoChannelsPresenter, which attaches
 * itself to the fragment. Every method first asks the Robust PatchProxy whether a patch handles
 * the call, and returns the patch's result early if it does.
 */
package com.fz.childmodule.mclass.ui.ear.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mclass.data.bean.FZEarChannel;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * Full-screen picker that lists the ear video channels passed in the "channels" extra.
 */
public class FZEarVideoChannelsActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passing an ArrayList picks the Serializable overload of putExtra, which is why onCreate
     * reads the list with getSerializableExtra and casts it back.
     */
    public static Intent newIntent(Context context, ArrayList<FZEarChannel> channels) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{context, channels}, null, changeQuickRedirect, true, 10941, new Class[]{Context.class, ArrayList.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = new Intent(context, FZEarVideoChannelsActivity.class);
        intent.putExtra("channels", channels);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10944, new Class[0], Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        PatchProxyResult fragmentResult =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10943, new Class[0], FZEarVideoChannelsFragment.class);
        return fragmentResult.isSupported ? (FZEarVideoChannelsFragment) fragmentResult.result : new FZEarVideoChannelsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (
                PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10942, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // requestWindowFeature has to run before any content view is set, so the title and
        // full-screen setup comes before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // The status bar is made fully transparent (color 0x00000000, alpha 0). The fragment makes
        // up for this by padding its root with the status bar height.
        FZSystemBarUtils.setStatusBarAlpha(this, 1f);
        FZSystemBarUtils.setStatusBarColor(this, 0x00000000, 0f);

        setDarkMode(false);
        hideToolbar();

        // The cast requires mFragment to implement IChannelView. The presenter's constructor calls
        // setPresenter on it, and the fragment's onCreateView later reads
        // mPresenter.getChannels(), so the presenter must be attached before that view is built.
        new FZEarVideoChannelsPresenter(((FZEarVideoContract.IChannelView) mFragment), ((ArrayList<FZEarChannel>) getIntent().getSerializableExtra("channels")));

    }
}
