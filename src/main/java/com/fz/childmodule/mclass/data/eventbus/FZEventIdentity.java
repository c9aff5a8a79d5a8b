/*
 * Event carrying only the success flag inherited from FZEventSuccess.
 */
package com.fz.childmodule.mclass.data.eventbus;

/**
 * describe 申请身份
 */

public class FZEventIdentity extends FZEventSuccess {

    public FZEventIdentity(boolean isSuccess) {
        super(isSuccess);
    }
}
