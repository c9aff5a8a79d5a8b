/*
 * Hosts PersonInfoFragment as the single page of a base fragment activity. The base class asks
 * createFragment for the page. onCreate then gives that page a PersonInfoPresenter and sets the
 * title. onActivityResult passes every result on to the same fragment, which is how picked photos
 * get back to its photo picker dialog. mFragment and mTvTitle are inherited from
 * FZBaseFragmentActivity.
 */
package com.fz.childmodule.mine.personInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PersonInfoActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds an explicit intent with no extras, so callers that want onCreate to see an
     * "introduction" value must add it themselves.
     */
    public static final Intent createIntent(Context mContext) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mContext}, null, changeQuickRedirect, true, 19182, new Class[]{Context.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        return new Intent(mContext, PersonInfoActivity.class);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19186, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        // A second redirect lookup, typed as PersonInfoFragment, is checked after the generic
        // Fragment one and before the default instance is built.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19183, new Class[0], PersonInfoFragment.class);
        if (proxyResult.isSupported) {
            return (PersonInfoFragment) proxyResult.result;
        }
        return new PersonInfoFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 19185, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The cast relies on mFragment being the PersonInfoFragment that createFragment returned.
        // The null check skips forwarding when no page is attached.
        if (mFragment != null) {
            ((PersonInfoFragment) mFragment).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19184, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // The presenter is not stored here; it is only handed the fragment as its view, a new
        // MineModel and the "introduction" extra as a string. It runs after super.onCreate, since
        // it reads mFragment.
        new PersonInfoPresenter((PersonInfoContract.View) mFragment, new MineModel(), getIntent().getStringExtra("introduction") + "");
        // Sets the title after the presenter is built, using the inherited title view.
        mTvTitle.setText(R.string.module_mine_text_personal_info);
    }
}
