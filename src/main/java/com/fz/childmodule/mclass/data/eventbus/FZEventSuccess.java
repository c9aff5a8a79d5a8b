/*
 * Base event holding a single success flag, which subclasses set through this constructor.
 */
package com.fz.childmodule.mclass.data.eventbus;

import androidx.annotation.Keep;

/**
 * describe 通用操作返回结果
 */
@Keep
public class FZEventSuccess {

    public boolean isSuccess;

    public FZEventSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
