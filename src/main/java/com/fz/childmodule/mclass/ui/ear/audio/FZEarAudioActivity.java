/*
 * Full-screen host for the ear-audio fragment. createIntent builds the launch intent,
 * createFragment supplies an FZEarAudioFragment, and onCreate sets up the status bar and wires a
 * FZEarAudioPresenter to that fragment. onDestroy decides whether the shared FZAudioPlayManager is
 * stopped when the screen closes.
 */
package com.fz.childmodule.mclass.ui.ear.audio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.media.audio.FZAudioPlayManager;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZEarAudioActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createIntent(Context context) {
        // This is a static method, so PatchProxy receives null as the instance and true as the
        // static flag.
        PatchProxyResult redirect = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 10813, new Class[]{Context.class}, Intent.class);
        if (redirect.isSupported) {
            return (Intent) redirect.result;
        }
        return new Intent(context, FZEarAudioActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10814, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The status bar is set to full alpha first, then given color 0 with 0 alpha, so the bar
        // is drawn transparent over the content.
        FZSystemBarUtils.setStatusBarAlpha(this,1.0f);
        FZSystemBarUtils.setStatusBarColor(this, 0, 0.0f);
        setDarkMode(true);
        hideToolbar();
        // The cast only works if the fragment built by createFragment implements
        // FZEarAudioContract.IHomeView. The activity keeps no reference to the presenter it
        // creates.
        new FZEarAudioPresenter((FZEarAudioContract.IHomeView)mFragment);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10816, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The shared player is stopped only when it reports that it is not playing, so audio that
        // is currently playing keeps going after this screen is destroyed.
        if (!FZAudioPlayManager.getInstance().isPlaying()) {
            FZAudioPlayManager.getInstance().stop();
        }
        super.onDestroy();
    }

    @Override
    public FZEarAudioFragment createFragment() {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10815, new Class[0], FZEarAudioFragment.class);
        if (redirect.isSupported) {
            return (FZEarAudioFragment) redirect.result;
        }
        return new FZEarAudioFragment();
    }
}
