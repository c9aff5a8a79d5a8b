/*
 * Holds the FM course screen's category loading for the activity. loadCategories sets LOADING and
 * subscribes to the index category request for categoryId, and HomeFmCourseViewModel$1 later
 * writes the resulting state and list back to the LiveData fields. Subscriptions are collected in
 * a CompositeDisposable that is disposed in onCleared.
 */
package com.fz.module.main.homepages.newFm.view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.module.main.net.HomeModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class HomeFmCourseViewModel extends ViewModel {

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing cancels a pending request so its subscriber no longer writes to the LiveData
        // after the view model is cleared.
        disposables.dispose();
    }

    public void loadCategories() {
        // HomeModel is created on the first load and reused by later calls.
        if (homeModel == null) {
            homeModel = new HomeModel();
        }
        loadingState.setValue(LoadingState.LOADING);
        disposables.add(FZNetBaseSubscription.subscribe(homeModel.requestIndexCategories(categoryId), new HomeFmCourseViewModel$1(this)));
    }

    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();

    public final MutableLiveData<List<HomeCategoryVH.HomeCategory>> categories = new MutableLiveData<>();

    /**
     * Read by each loadCategories call; the fragment assigns it before any load.
     */
    public String categoryId;
    public HomeModel homeModel;

    public CompositeDisposable disposables = new CompositeDisposable();

}
