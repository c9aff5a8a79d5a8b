/*
 * The only payload is the success flag inherited from FZEventSuccess.
 */
package com.fz.childmodule.mclass.data.eventbus;

public class FZEventCompleteTask extends FZEventSuccess {

    public FZEventCompleteTask(boolean isSuccess) {
        super(isSuccess);
    }
}
