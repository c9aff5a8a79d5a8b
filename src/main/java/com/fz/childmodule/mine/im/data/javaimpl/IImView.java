/*
 * Callbacks a chat screen implements so ImPresenter can drive progress, toasts, input, images and
 * list refreshes; setImPresenter links the two.
 */
package com.fz.childmodule.mine.im.data.javaimpl;

import com.fz.childmodule.mine.im.ui.base.ImPresenter;

public interface IImView {
    void showProgress();

    void hideProgress();

    void showToast(String msg);

    void setImPresenter(ImPresenter presenter);

    void updateList();

    void showImage(String path);

    void showHint(String msg);

    void clearInput();

    void refreshChatList();

    public String getInputText();

    public void scrollToBottom();
}
