/*
 * Event type with no instance fields, only the static ChangeQuickRedirect hook.
 */
package com.fz.childmodule.mine.eventbus;

import com.meituan.robust.ChangeQuickRedirect;

public class FZRefreshTeenagerEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZRefreshTeenagerEvent(boolean refresh) {
    }
}
