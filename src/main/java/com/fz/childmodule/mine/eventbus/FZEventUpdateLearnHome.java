/*
 * Event type with no fields; its class alone is its whole message.
 */
package com.fz.childmodule.mine.eventbus;

public class FZEventUpdateLearnHome {

    public FZEventUpdateLearnHome() {
    }
}
