/*
 * Fetches the new-words completion report for one page type from the dubbing API and exposes it as
 * LiveData. loadingState follows the request, wordList carries a copy of the report's words, and
 * reviewBean carries the whole report. Each request's subscription goes into disposables, which
 * onCleared disposes so that replies arriving after the owner is gone are dropped.
 */
package com.fz.childmodule.dubbing.nwords;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.childmodule.dubbing.net.DubApiRequest;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsCompleteBean;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class NewWordsCompleteViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Collects every subscription getData starts; they are disposed together in onCleared.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public DubApiRequest apiRequest;
    /**
     * LOADING when a request starts, SHOW_CONTENT only after a successful reply with data, ERROR
     * on failure.
     */
    public MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();

    public MutableLiveData<List<FZNewWordsCompleteBean.WordListBean>> wordList = new MutableLiveData<>();
    public MutableLiveData<FZNewWordsCompleteBean> reviewBean = new MutableLiveData<>();

    public NewWordsCompleteViewModel() {
        apiRequest = DubModel.getApi();
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5104,
                new Class[0], void.class).isSupported) {
            return;
        }
        super.onCleared();
        disposables.dispose();
    }

    public void getData(int type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 5105,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Each call adds a new subscription without cancelling earlier ones, so overlapping calls
        // can each post results.
        loadingState.setValue(LoadingState.LOADING);
        // The type is passed unchanged to wordsReport; the activity uses 1 for learning and 2 for
        // review.
        disposables.add(FZNetBaseSubscription.subscribe(apiRequest.wordsReport(type), new FZNetBaseSubscriber<FZResponse<FZNewWordsCompleteBean>>() {
            @Override
            public void onSuccess(FZResponse<FZNewWordsCompleteBean> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false,
                        5106, new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                super.onSuccess(response);
                FZNewWordsCompleteBean reviewBean = response.data;
                // A reply whose data is null posts nothing, so loadingState stays LOADING.
                if (reviewBean != null) {
                    // A fresh list is always posted, and it is empty when the report has no words.
                    ArrayList<FZNewWordsCompleteBean.WordListBean> words = new ArrayList<>();
                    if (FZUtils.isNotEmptyList(reviewBean.getWord_list())) {
                        words.addAll(reviewBean.getWord_list());
                    }
                    // wordList is set before reviewBean, so list observers run before the report
                    // observers for the same reply.
                    wordList.setValue(words);
                    // Qualified with the outer class because the local variable of the same name
                    // hides the field.
                    NewWordsCompleteViewModel.this.reviewBean.setValue(reviewBean);
                    loadingState.setValue(LoadingState.SHOW_CONTENT);
                }
            }

            @Override
            public void onFail(@Nullable String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5107,
                        new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                super.onFail(msg);
                // Only the state changes; previously posted words and report remain as they were.
                loadingState.setValue(LoadingState.ERROR);
            }
        }));
    }

}
