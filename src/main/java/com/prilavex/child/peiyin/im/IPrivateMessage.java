/*
 * A marker subinterface that adds nothing beyond IMessage; PrivateMsg implements it.
 */
package com.prilavex.child.peiyin.im;

public interface IPrivateMessage extends IMessage {

}
