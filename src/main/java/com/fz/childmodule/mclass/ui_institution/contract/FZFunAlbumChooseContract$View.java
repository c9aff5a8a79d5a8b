/*
 * View calls: show the list along with whether more exists, show a loading state, or show a toast.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.lib.childbase.FZIBaseView;

public interface FZFunAlbumChooseContract$View extends FZIBaseView<FZFunAlbumChooseContract$Presenter> {
    void showList(boolean hasMore);

    void showLoading();

    void showToast(String message);
}
