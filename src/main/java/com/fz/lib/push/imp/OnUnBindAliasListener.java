/*
 * Callback that reports whether unbinding an alias succeeded, and passes the alias when it did.
 */
package com.fz.lib.push.imp;

public interface OnUnBindAliasListener {
    void onUnBindSuccess(String alias);

    void onUnBindFailed();
}
