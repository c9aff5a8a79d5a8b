/*
 * The default MatchService. Each of its three jump factories returns a new OriginJump built from
 * null, whatever arguments are passed, unless a Robust patch redirect handles the call and
 * supplies the result instead. The default bodies read none of their arguments; the arguments
 * reach only the patch redirect.
 */
package com.fz.lib.childbase.router.serdefault;

import android.content.Context;

import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.router.service.MatchService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DefaultMatchService implements MatchService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.fz.lib.childbase.router.service.MatchService
    public OriginJump createOriginJump(Context context) {
        // When the redirect supports the call, its result is cast to OriginJump and returned.
        // Otherwise a fresh OriginJump(null) is made each time, so no two calls share an instance.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27824, new Class[]{Context.class}, OriginJump.class);
        return proxy.isSupported ? (OriginJump) proxy.result : new OriginJump(null);
    }

    @Override // com.fz.lib.childbase.router.service.MatchService
    public OriginJump createJump(Context context, boolean flag, String param, String extra) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Byte(flag ? (byte) 1 : 0), param, extra}, this, changeQuickRedirect, false, 27826, new Class[]{Context.class, Boolean.TYPE, String.class, String.class}, OriginJump.class);
        return proxy.isSupported ? (OriginJump) proxy.result : new OriginJump(null);
    }

    @Override // com.fz.lib.childbase.router.service.MatchService
    public OriginJump createJumpWithOptions(Context context, boolean flag, boolean extraFlag, String param, String extra) {
        // Booleans are packed as Byte 1 or 0, and the type array lists Boolean.TYPE for them. Both
        // arrays must keep the same order as the method's parameters.
        Object[] args = {context, new Byte(flag ? (byte) 1 : 0), new Byte(extraFlag ? (byte) 1 : 0), param, extra};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] types = new Class[5];
        types[0] = Context.class;
        types[1] = Boolean.TYPE;
        types[2] = Boolean.TYPE;
        types[3] = String.class;
        types[4] = String.class;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 27827, types, OriginJump.class);
        return proxy.isSupported ? (OriginJump) proxy.result : new OriginJump(null);
    }
}
