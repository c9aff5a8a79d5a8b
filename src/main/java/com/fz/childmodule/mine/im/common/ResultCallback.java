/*
 * Generic async result callback: onSuccess gets the value of type T, onError an integer error
 * code.
 */
package com.fz.childmodule.mine.im.common;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class ResultCallback<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void onSuccess(T t);

    public abstract void onError(int errorCode);
}
