package com.fz.childmodule.mclass.third.renjiao;

/**
 * Hears whether a textbook of the PEP (人教) reader could be opened.
 */
public interface FZReadBookOpenListener {
    void onOpenSuccess();

    void onOpenError(String msg);
}
