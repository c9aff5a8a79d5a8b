/*
 * Callback that reports whether binding an alias succeeded, and passes the alias when it did.
 */
package com.fz.lib.push.imp;

public interface OnBindAliasListener {
    void onBindSuccess(String alias);

    void onBindFailed();
}
