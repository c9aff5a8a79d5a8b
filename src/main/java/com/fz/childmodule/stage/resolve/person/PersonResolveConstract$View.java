/*
 * View contract for the person analysis screen; it adds nothing to IBaseView.
 */
package com.fz.childmodule.stage.resolve.person;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

public interface PersonResolveConstract$View extends IBaseView<IBasePresenter> {
}
