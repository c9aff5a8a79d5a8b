/*
 * Event type with no fields; it signals only by its class.
 */
package com.fz.childmodule.mine.eventbus;

public class FZEventUpdateMsgCount {
    public FZEventUpdateMsgCount() {
    }
}
