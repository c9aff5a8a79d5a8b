/*
 * Receives a confirm press along with a result code and the entered text.
 */
package com.fz.childmodule.mine.personInfo;

public interface OkClickLister {
    void onOk(int code, String result);
}
