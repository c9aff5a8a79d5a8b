/*
 * Subtype of IMessage with no extra methods, implemented by PrivateMsg.
 */
package com.fz.childmodule.mine.im.data.javaimpl;

public interface IPrivateMessage extends IMessage {
}
