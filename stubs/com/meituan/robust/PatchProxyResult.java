/*
 * Stand-in for Meituan Robust (hot-patch SDK, not served): what PatchProxy.proxy answers.
 */
package com.meituan.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
