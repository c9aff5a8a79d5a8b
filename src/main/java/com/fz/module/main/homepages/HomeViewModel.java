/*
 * View-model shared by the home screens. It holds LiveData fields that fragments observe and two
 * plain flags. Its switch methods move the main screen between tabs by posting a fixed index to
 * mainTabLiveData.
 */
package com.fz.module.main.homepages;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.module.main.data.bean.HomeTabWrapper;
import com.meituan.robust.ChangeQuickRedirect;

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

    /** The main screen's current tab: 0 home, 1 study park, 2 class, 3 me. */
    public MutableLiveData<Integer> mainTabLiveData = new MutableLiveData<>();

    /**
     * Each switch method uses setValue, which LiveData requires to be called on the main thread;
     * observers receive the new index right away.
     */
    public void switchHome() {
        mainTabLiveData.setValue(0);
    }

    public void switchStudy() {
        mainTabLiveData.setValue(1);
    }

    public void switchClass() {
        mainTabLiveData.setValue(2);
    }

    public void switchMe() {
        mainTabLiveData.setValue(3);
    }
}
