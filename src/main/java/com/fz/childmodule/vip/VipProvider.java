/*
 * Builds Intents and a Fragment for the VIP screens, so other modules can open them through the
 * IVipProvider interface without depending on these activity classes. Several entry points read
 * the "KEY_IS_FORCE_NAVI_SVIP" preference. When it is true, it forces position 1 of
 * VipCenterActivity whatever position the caller asked for. The paid-course path is handed to the
 * pay module through VipProviderManager's injected mCommonPayProvider. Each method first offers
 * the call to the PatchProxy hook.
 */
package com.fz.childmodule.vip;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.childmodule.vip.service.IVipProvider;
import com.fz.childmodule.vip.ui.VipCenterActivity;
import com.fz.childmodule.vip.ui.VipHomeActivity;
import com.fz.childmodule.vip.ui.VipHomeFragment;
import com.fz.childmodule.vip.ui.VipModuleMoreActivity;
import com.fz.childmodule.vip.ui.pacakgeList.PackageListActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/vip/router/IVipProvider")
public class VipProvider implements IVipProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Intent createVipIntent(Context context, String emid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, emid}, this, changeQuickRedirect, false, 25642, new Class[]{Context.class, String.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        // createJump builds a jump object, and only its Intent is handed back. The caller starts
        // it.
        return VipHomeActivity.createJump(context, emid).getIntent();
    }

    @Override
    public Intent createCourseIntent(Context activity, String courseId, String source, String isVip) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity, courseId, source, isVip}, this, changeQuickRedirect, false, 25645, new Class[]{Context.class, String.class, String.class, String.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        // An empty isVip opens VipCenterActivity. For example, with the preference stored as true
        // the call becomes createJump(activity, 1, courseId), and with it false or absent it
        // becomes createJump(activity, 0, courseId).
        if (FZUtils.isEmptyString(isVip)) {
            boolean isForceShowSVIP = PreferenceHelper.getInstance(activity).getBoolean(0, "KEY_IS_FORCE_NAVI_SVIP", false);
            return VipCenterActivity.createJump(activity, isForceShowSVIP ? 1 : 0, courseId).getIntent();
        } else {
            // Relies on getInstance having injected mCommonPayProvider. isVip and source are
            // passed straight to payVip, together with two false flags.
            return VipProviderManager.getInstance().mCommonPayProvider.payVip(activity, isVip, false, false, source);
        }
    }

    @Override
    public Intent createAlbumIntent(Context context, String courseId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, courseId}, this, changeQuickRedirect, false, 25648, new Class[]{Context.class, String.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        return PackageListActivity.createIntent(context, courseId);
    }

    @Override
    public Intent createCouponIntent(Context context, String sourceId, String source) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, sourceId, source}, this, changeQuickRedirect, false, 25646, new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }

        // An empty source opens VipCenterActivity at position 1 for sourceId. Otherwise source
        // itself, not sourceId, is passed to PackageListActivity.createIntent.
        if (FZUtils.isEmptyString(source)) {
            return VipCenterActivity.createJump(context, 1, sourceId).getIntent();
        } else {
            return PackageListActivity.createIntent(context, source);
        }
    }

    @Override
    public Fragment getVipFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25641, new Class[]{}, Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        // A new fragment is built on every call, so nothing is cached between calls.
        return VipHomeFragment.newInstance(true);
    }

    @Override
    public Intent createVipIntentWithMode(Context context, String emid, @IntRange(from = 0, to = 1) int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, emid, position}, this, changeQuickRedirect, false, 25643, new Class[]{Context.class, String.class, int.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        // create 方法强制显示svip
        boolean isForceShowSVIP = PreferenceHelper.getInstance(context).getBoolean(0, "KEY_IS_FORCE_NAVI_SVIP", false);
        // The stored flag overrides the argument. For example, position 0 with the flag true still
        // opens position 1, and with the flag false position 0 is used as given.
        return VipCenterActivity.createJump(context, isForceShowSVIP ? 1 : position, emid).getIntent();
    }

    /**
     * This provider keeps no instance state, so there is nothing here to set up.
     */
    @Override
    public void init(Context ctx) {
    }

    @Nullable
    @Override
    public Intent createVipIntentWithParams(Context context, String emid, String fromScheme, int position, @Nullable String courseId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, emid, fromScheme, position, courseId}, this, changeQuickRedirect, false, 25644, new Class[]{Context.class, String.class, String.class, int.class, String.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        OriginJump jump = VipModuleMoreActivity.buildSchemeJump(context, emid, fromScheme, position, courseId);
        // buildSchemeJump may return null, for example when the scheme cannot be built, and that
        // null is passed on, as the @Nullable return allows.
        return jump==null? null : jump.intent;
    }
}
