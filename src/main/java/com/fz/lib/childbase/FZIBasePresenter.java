/*
 * Marker presenter type for this module that adds nothing to IBasePresenter.
 */
package com.fz.lib.childbase;

import com.fz.lib.base.mvp.IBasePresenter;

public interface FZIBasePresenter extends IBasePresenter {
}
