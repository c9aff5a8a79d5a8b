package com.fz.module.main.homepages;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.module.main.data.bean.HomeTabWrapper;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds the home page's tab data and loading flags; the four objects built in the constructor are
 * not kept, so the fields here are the only observable state.
 */
public class HomeViewModel extends ViewModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    public MutableLiveData<HomeTabWrapper> tabWrapperLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> intLiveData = new MutableLiveData<>();

    public boolean isRefreshing;

    public boolean isFirstLoad;

    public HomeViewModel() {
        // instances created but never stored
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

}
