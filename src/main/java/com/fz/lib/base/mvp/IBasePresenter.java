/*
 * Contract for a presenter that is started with subscribe and stopped with unsubscribe.
 */
package com.fz.lib.base.mvp;

public interface IBasePresenter {
    void subscribe();

    void unsubscribe();
}
