/*
 * A Consumer that ignores every item it receives; its constructor keeps nothing.
 */
package com.fz.childmodule.stage.weex.module;

import io.reactivex.functions.Consumer;

public class WeexPlayerHelper$4 implements Consumer {

    public WeexPlayerHelper$4(WeexPlayerHelper helper) {
    }

    public void accept(Object o) throws Exception {
    }
}
