/*
 * Contract for a view that is handed its presenter through setPresenter.
 */
package com.fz.lib.base.mvp;

public interface IBaseView<P> {
    void setPresenter(P presenter);
}
