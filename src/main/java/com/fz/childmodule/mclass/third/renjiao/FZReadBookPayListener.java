package com.fz.childmodule.mclass.third.renjiao;

/**
 * Called when the PEP (人教) reader asks the app to pay for a textbook, with the order number.
 */
public interface FZReadBookPayListener {
    void onPay(String orderNo);
}
