/*
 * Holds one lazily created, process-wide SchedulerProvider, handed out by a synchronized getter.
 */
package com.fz.module.common.schedulers;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SchedulerProvider {
    /**
     * Null until the first getInstance call creates it.
     */
    @Nullable
    public static SchedulerProvider instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Synchronized so two threads racing on first use cannot each create an instance; when
     * PatchProxy reports the call as supported, its result is returned instead.
     */
    public synchronized static SchedulerProvider getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31906,
                new Class[0], SchedulerProvider.class);
        if (proxyResult.isSupported) {
            return (SchedulerProvider) proxyResult.result;
        }
        if (instance == null) {
            instance = new SchedulerProvider();
        }
        return instance;
    }
}
