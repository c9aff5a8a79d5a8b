/*
 * View calls: show the list along with whether more exists, or show a toast.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.lib.childbase.FZIBaseView;

public interface FZInsChooseVideoContract$View extends FZIBaseView<FZInsChooseVideoContract$Presenter> {
    void showList(boolean hasMore);

    void showToast(String message);
}
