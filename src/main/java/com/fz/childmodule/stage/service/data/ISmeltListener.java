/*
 * Callback reporting a smelt outcome: an int result on success, nothing on failure.
 */
package com.fz.childmodule.stage.service.data;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public interface ISmeltListener extends Serializable {
    /**
     * Because the interface extends Serializable, an implementation can travel as a Serializable
     * extra only if all of its own fields can be serialized too.
     */
    void onSmeltSuccess(int result);
    void onSmeltFail();
}
