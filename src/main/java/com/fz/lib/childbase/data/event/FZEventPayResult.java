/*
 * Payment outcome held as resultCode and msg; the constructor stores any int, not only SUC, FAIL
 * or CANCEL.
 */
package com.fz.lib.childbase.data.event;

public class FZEventPayResult {

    public static final int SUC = 1;
    public static final int FAIL = 2;
    public static final int CANCEL = 3;
    public int resultCode;
    public String msg;

    public FZEventPayResult(int resultCode, String msg) {
        this.resultCode = resultCode;
        this.msg = msg;
    }
}
