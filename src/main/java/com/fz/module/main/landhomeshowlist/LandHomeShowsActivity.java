/*
 * Landscape variant of the home shows screen: it builds its own launch intent and gives the parent
 * activity a LandHomeShowsFragment to host.
 */
package com.fz.module.main.landhomeshowlist;

import android.content.Context;
import android.content.Intent;

import com.fz.module.main.homeshowlist.HomeShowsActivity;
import com.fz.module.main.homeshowlist.HomeShowsFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LandHomeShowsActivity extends HomeShowsActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createIntent(Context context, int type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(type)}, null, changeQuickRedirect, true, 33766, new Class[]{Context.class, Integer.TYPE}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        // Targets this subclass, so createFragment below supplies the landscape fragment; the type
        // travels in the "key_type" extra.
        Intent intent = new Intent(context, LandHomeShowsActivity.class);
        intent.putExtra("key_type", type);
        return intent;
    }

    @Override
    public HomeShowsFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33767, new Class[0], HomeShowsFragment.class);
        // The parent asks for its fragment through this override.
        return proxy.isSupported ? (HomeShowsFragment) proxy.result : new LandHomeShowsFragment();
    }
}
