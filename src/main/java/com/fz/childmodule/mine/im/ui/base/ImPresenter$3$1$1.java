/*
 * Records the outcome of sending an image message that passed the content check, on the message
 * held by the enclosing upload listener (parent.parent.message). Success marks it sent (status 1)
 * and copies the msgId the IM client returned. An error marks it failed (status 2). Both paths set
 * msgContent.type to 1 (image) and clear the chat input.
 */
package com.fz.childmodule.mine.im.ui.base;

import com.fz.childmodule.mine.im.common.ResultCallback;
import com.fz.childmodule.mine.im.data.javabean.ImMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImPresenter$3$1$1 extends ResultCallback<ImMessage> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Link back to the check subscriber, whose own parent is the ImPresenter$3 upload listener
     * that holds the message and the presenter.
     */
    public final ImPresenter$3$1 parent;

    public ImPresenter$3$1$1(ImPresenter$3$1 parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onSuccess(ImMessage imMessage) {
        if (!PatchProxy.proxy(new Object[]{imMessage}, this, changeQuickRedirect, false, 18428, new Class[]{Object.class}, Void.TYPE).isSupported) {
            // Both redirect checks must decline before the message is updated.
            if (!PatchProxy.proxy(new Object[]{imMessage}, this, changeQuickRedirect, false, 18426, new Class[]{ImMessage.class}, Void.TYPE).isSupported) {
                this.parent.parent.message.msgContent.type = 1;
                this.parent.parent.message.status = 1;
                // deleteMessage later uses this msgId to remove the message from the local IM
                // store.
                this.parent.parent.message.msgId = imMessage.msgId;
                this.parent.parent.presenter.view.clearInput();
            }
        }
    }

    @Override
    public void onError(int errorCode) {
        if (!PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 18427, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.parent.parent.message.msgContent.type = 1;
            // Status 2 is the failed state, the same value that the handler's case 2 sets.
            this.parent.parent.message.status = 2;
            this.parent.parent.presenter.view.clearInput();
        }
    }
}
