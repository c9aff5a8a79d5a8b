/*
 * Hosts a GuessAlbumFragment in landscape mode and connects it to an FZGuessAlbumAPresenter.
 * createJump builds the launching intent with the caller's source under key_jump_from;
 * createFragment and onCreate both use getJumpFrom(), for the fragment argument and for the
 * toolbar title. onCreate casts the inherited mFragment to GuessAlbumFragment, so createFragment
 * must keep returning that type or the cast throws.
 */
package com.fz.childmodule.studypark.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.persenter.FZGuessAlbumAPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LandGuessAlbumActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createJump(Context context, String activityFrom) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            // Static method, so the patch check passes null as the receiver and true as the static
            // flag.
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, activityFrom}, (Object) null, changeQuickRedirect2, true, 24854, new Class[]{Context.class, String.class}, Intent.class);
            if (patchProxyResult.isSupported) {
                return (Intent) patchProxyResult.result;
            }
        }
        return new Intent(context, LandGuessAlbumActivity.class).putExtra("key_jump_from", activityFrom);
    }

    public void onCreate(Bundle savedInstanceState) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 == null || !PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect2, false, 24855, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            // The title text is the jump source itself.
            this.mTvTitle.setText(getJumpFrom());
            // The presenter gets the fragment, a new ParkNetApi and the current user's uid; the
            // activity keeps no reference to it.
            new FZGuessAlbumAPresenter((GuessAlbumFragment) this.mFragment, new ParkNetApi(), StudyProviderManager.getInstance().getUser().uid);
        }
    }

    public Fragment createFragment() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect2, false, 24857, new Class[0], Fragment.class);
            if (patchProxyResult.isSupported) {
                return (Fragment) patchProxyResult.result;
            }
        }
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (changeQuickRedirect3 != null) {
            PatchProxyResult patchProxyResult2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect3, false, 24856, new Class[0], GuessAlbumFragment.class);
            if (patchProxyResult2.isSupported) {
                return (GuessAlbumFragment) patchProxyResult2.result;
            }
        }
        // The second argument "land" is passed to the fragment together with the jump source.
        return GuessAlbumFragment.newInstance(getJumpFrom(), "land");
    }
}
