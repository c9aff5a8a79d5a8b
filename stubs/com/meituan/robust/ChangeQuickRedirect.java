/*
 * Stand-in for Meituan Robust (hot-patch SDK, not served): the hook a patch would install in an
 * instrumented class's changeQuickRedirect field. No patch is ever installed here.
 */
package com.meituan.robust;

public interface ChangeQuickRedirect {
    Object accessDispatch(String methodName, Object[] paramArrayOfObject);

    boolean isSupport(String methodName, Object[] paramArrayOfObject);
}
