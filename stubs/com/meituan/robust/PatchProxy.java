/*
 * Stand-in for Meituan Robust (hot-patch SDK, not served). The instrumented methods ask it first
 * whether a patch replaces them; no patch is ever installed, so every call answers "not supported"
 * and each method runs its own body.
 */
package com.meituan.robust;

public class PatchProxy {

    public static PatchProxyResult proxy(Object[] paramsArray, Object current, ChangeQuickRedirect changeQuickRedirect,
                                         boolean isStatic, int methodNumber, Class[] paramsClassTypes, Class returnType) {
        return new PatchProxyResult();
    }

    public static boolean isSupport(Object[] paramsArray, Object current, ChangeQuickRedirect changeQuickRedirect,
                                    boolean isStatic, int methodNumber, Class[] paramsClassTypes, Class returnType) {
        return false;
    }

    public static Object accessDispatch(Object[] paramsArray, Object current, ChangeQuickRedirect changeQuickRedirect,
                                        boolean isStatic, int methodNumber, Class[] paramsClassTypes, Class returnType) {
        return null;
    }

    public static void accessDispatchVoid(Object[] paramsArray, Object current, ChangeQuickRedirect changeQuickRedirect,
                                          boolean isStatic, int methodNumber, Class[] paramsClassTypes, Class returnType) {
    }
}
