/*
 * View for the paged user chat package list, adding nothing to the generic list view.
 */
package com.fz.childmodule.justalk.ui.contract;

import com.fz.lib.childbase.FZListDataContract$View;

public interface IChatUserPackageListContract$IView extends
        FZListDataContract$View<IChatUserPackageListContract$IPresenter> {}
