package com.fz.childmodule.mclass.third.renjiao;

/**
 * Outcome of telling the PEP (人教) reader about the user's paid orders.
 */
public interface FZReadBookSyncOrderListener {
    void onSuccess();

    void onError(String msg);
}
