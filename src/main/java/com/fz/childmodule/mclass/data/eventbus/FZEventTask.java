/*
 * Adds nothing to FZEventSuccess; the class type distinguishes this result.
 */
package com.fz.childmodule.mclass.data.eventbus;

import androidx.annotation.Keep;

/**
 * describe 任务领取结果
 */
@Keep
public class FZEventTask extends FZEventSuccess {
    public FZEventTask(boolean isSuccess) {
        super(isSuccess);
    }
}
