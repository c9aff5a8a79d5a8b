/*
 * Handles the reply to a grasp request for one list position. On success it tells the presenter's
 * view, which must be a WordsLearnFragment, to mark that index; on failure it shows the message as
 * a toast.
 */
package com.fz.childmodule.dubbing.nwords.presenter;

import com.fz.childmodule.dubbing.nwords.WordsLearnFragment;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GraspResultSubscriber extends FZNetBaseSubscriber<FZResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The list position passed back to the fragment on success.
     */
    private final int index;
    private final FZWordsLearnPresenter presenter;

    public GraspResultSubscriber(FZWordsLearnPresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void onSuccess(FZResponse fzResponse) {
        if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 5323, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        ((WordsLearnFragment)presenter.view).setGrasp(index);
    }

    @Override
    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5324, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.show(msg);
    }
}
