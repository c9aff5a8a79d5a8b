/*
 * Lists what the picture-book list presenter can ask of its fragment: a context, loading, empty
 * and message states, the list with its more-pages flag, and a visibility mode.
 */
package com.fz.childmodule.mclass.newClass.pages.picBook;

import android.content.Context;

import com.fz.lib.base.mvp.IBaseView;

public interface CheckPicbookListContract$View extends IBaseView<CheckPicbookListContract$Persenter> {
    Context getContext();

    void hideLoading();

    void setVisibilityMode(int mode);

    void showEmpty();

    void showList(boolean hasMore);

    void showMessage(String message);
}
