/*
 * Serializable callback for smelting: success reports an input id, while cancellation or failure
 * reports nothing.
 */
package com.fz.childmodule.magic.service;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public interface ISmeltListener extends Serializable {

    /**
     * 熔炼成功
     *
     * @param id 输入ID
     */
    void onSmeltSuccess(int id);

    /**
     * 熔炼取消或失败
     */
    void onSmeltFail();
}
