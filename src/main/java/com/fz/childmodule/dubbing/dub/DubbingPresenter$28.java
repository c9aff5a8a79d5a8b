/*
 * Receives a response carrying a new-word count, but both callbacks have empty bodies. Neither
 * base-class handling nor any presenter update happens, and the constructor argument is not kept.
 */
package com.fz.childmodule.dubbing.dub;

import androidx.annotation.Nullable;

import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordNumber;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;

public class DubbingPresenter$28 extends FZNetBaseSubscriber<FZResponse<FZNewWordNumber>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DubbingPresenter$28(DubbingPresenter dubbingPresenter) {
    }

    @Override
    public void onSuccess(FZResponse<FZNewWordNumber> response) {
    }

    @Override
    public void onFail(@Nullable String msg) {
    }
}
