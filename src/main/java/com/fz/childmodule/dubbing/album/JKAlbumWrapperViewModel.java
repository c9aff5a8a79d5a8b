/*
 * Holds the difficulty-level request and its result for the album screen. request subscribes to
 * the level API with JKAlbumWrapperViewModel$1, keeps the subscription in disposables, and the
 * outcome arrives through responseLiveData. The fragment gets it from the activity's
 * ViewModelProvider, so it lives as long as the activity.
 */
package com.fz.childmodule.dubbing.album;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.childmodule.dubbing.album.model.NewDifficultyLevel;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class JKAlbumWrapperViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MutableLiveData<FZResponse<List<NewDifficultyLevel>>> responseLiveData = new MutableLiveData<>();


    public CompositeDisposable disposables = new CompositeDisposable();

    // Loads the difficulty levels and posts the result to responseLiveData
    public void request() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1943, new Class[0], void.class).isSupported) {
            return;
        }
        disposables.add(FZNetBaseSubscription.subscribe(DubModel.getApi().getNewDifficultyLevel(),
                new JKAlbumWrapperViewModel$1(this)));
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1942, new Class[0], void.class).isSupported) {
            return;
        }
        // Disposing cancels any request still running, so nothing is posted afterwards. The fresh
        // container is needed because a disposed one also disposes anything added to it later.
        disposables.dispose();
        disposables = new CompositeDisposable();
        super.onCleared();
    }

}
