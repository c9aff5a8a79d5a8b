/*
 * A private-chat message whose constructor tags it IM_TYPE_PRIVATE.
 */
package com.prilavex.child.peiyin.im;

public class PrivateMsg extends ImMessage implements IPrivateMessage {
    public PrivateMsg() {
        imType = IM_TYPE_PRIVATE;
    }
}
