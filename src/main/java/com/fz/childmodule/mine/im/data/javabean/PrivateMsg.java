/*
 * One-to-one chat message; its constructor sets imType to IM_TYPE_PRIVATE and all else is
 * inherited.
 */
package com.fz.childmodule.mine.im.data.javabean;

import androidx.annotation.Keep;

import com.fz.childmodule.mine.im.data.javaimpl.IPrivateMessage;

@Keep
public class PrivateMsg extends ImMessage implements IPrivateMessage {

    public PrivateMsg() {
        imType = IM_TYPE_PRIVATE;
    }
}
