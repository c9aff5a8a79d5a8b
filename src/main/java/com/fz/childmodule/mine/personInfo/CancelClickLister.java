/*
 * Receives a cancel press along with a result code and text.
 */
package com.fz.childmodule.mine.personInfo;

public interface CancelClickLister {

    void onCancel(int code, String result);
}
