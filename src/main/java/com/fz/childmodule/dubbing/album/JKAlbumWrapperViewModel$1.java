/*
 * Subscribes to the level request and turns both outcomes into a FZResponse on responseLiveData. A
 * failure becomes a fail response built from the message. A success is passed on after the base
 * class has handled it. postValue may be called from any thread and hands the value to observers
 * on the main thread.
 */
package com.fz.childmodule.dubbing.album;

import androidx.annotation.Nullable;

import com.fz.childmodule.dubbing.album.model.NewDifficultyLevel;
import com.fz.childmodule.dubbing.utils.FZResponseFactory;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class JKAlbumWrapperViewModel$1 extends FZNetBaseSubscriber<FZResponse<List<NewDifficultyLevel>>> {
    public final JKAlbumWrapperViewModel viewModel;

    public JKAlbumWrapperViewModel$1(final JKAlbumWrapperViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }


    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onFail(@Nullable final String msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, JKAlbumWrapperViewModel$1.changeQuickRedirect, false, 1945, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.viewModel.responseLiveData.postValue(FZResponseFactory.createFailResponse(msg));
        }
    }

    @Override
    public void onSuccess(final FZResponse<List<NewDifficultyLevel>> fzResponse) {
        if (!PatchProxy.proxy(new Object[]{fzResponse}, this, JKAlbumWrapperViewModel$1.changeQuickRedirect, false, 1944, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            super.onSuccess(fzResponse);
            // If several posts happen before the main thread runs, observers receive only the last
            // value.
            this.viewModel.responseLiveData.postValue(fzResponse);
        }
    }
}
