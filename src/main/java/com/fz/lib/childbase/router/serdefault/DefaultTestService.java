/*
 * The default TestService. Its web view jump ignores the URL and returns a new OriginJump built
 * from null, unless a patch redirect supplies the result.
 */
package com.fz.lib.childbase.router.serdefault;

import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.router.service.TestService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DefaultTestService implements TestService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.fz.lib.childbase.router.service.TestService
    public OriginJump getWebViewActivityOriginJump(String url) {
        // The URL reaches only the patch redirect, and the default body never reads it.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 27831, new Class[]{String.class}, OriginJump.class);
        return proxy.isSupported ? (OriginJump) proxy.result : new OriginJump(null);
    }
}
