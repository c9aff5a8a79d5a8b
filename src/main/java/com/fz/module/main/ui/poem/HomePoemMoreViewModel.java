/*
 * Loads a theme and the first page of its contents, and publishes them to the UI through LiveData.
 * loadThemeContent fetches the theme for themeId, keeps it in theme and themeType, then chains a
 * contents request built from the theme's type, offset and pageSize. On success it marks each item
 * with themeType, preselects the first child of every nature, and publishes natures, contents and
 * loadState. contentList holds every loaded item and is shared with the subscriber classes that
 * reset or extend it. themeId must be set before loading, and onCleared cancels anything still in
 * flight.
 */
package com.fz.module.main.ui.poem;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.module.main.data.bean.HomePoemWrapper;
import com.fz.module.main.net.HomeModel;
import com.fz.module.main.ui.poem.bean.ThemeContentEntity;
import com.fz.module.main.ui.poem.bean.ThemeNatureEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class HomePoemMoreViewModel extends ViewModel {
    /**
     * Static hook read by PatchProxy.proxy at the start of each method; when the proxy reports
     * isSupported, the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public HomeModel model;
    public String themeId;
    public ThemeNatureEntity theme;
    public CompositeDisposable disposables = new CompositeDisposable();
    public MutableLiveData<List<HomePoemWrapper.Nature>> natures = new MutableLiveData<>();
    public MutableLiveData<List<FZICourseVideo>> contents = new MutableLiveData<>();
    /**
     * Starts at 1 and is overwritten by the parsed theme type once the theme arrives; items are
     * marked with it, and only the value 2 makes them report isAlbum.
     */
    public int themeType = 1;
    public int offset = 0;
    public int pageSize = 10;
    /**
     * Accumulates the items of every loaded page; a first-page load clears it, while an appended
     * page adds to it and republishes it.
     */
    public List<FZICourseVideo> contentList = new ArrayList<>();

    // 1: page loaded, 2: no more data
    public MutableLiveData<Integer> loadState = new MutableLiveData<>();

    public HomePoemMoreViewModel() {
        model = new HomeModel();
    }

    public void loadThemeContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34202, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reset so the chained contents request always asks for the first page.
        offset = 0;
        // Adding the subscription to disposables lets onCleared cancel it.
        disposables.add(FZNetBaseSubscription.subscribe(
                model.getTheme(themeId).flatMap(new Function<FZResponse<ThemeNatureEntity>, ObservableSource<FZResponse<List<FZICourseVideo>>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public ObservableSource<FZResponse<List<FZICourseVideo>>> apply(@NonNull FZResponse<ThemeNatureEntity> themeNatureEntity) throws Exception {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{themeNatureEntity}, this, changeQuickRedirect, false, 34208, new Class[]{FZResponse.class}, ObservableSource.class);
                        if (proxyResult.isSupported) {
                            return (ObservableSource) proxyResult.result;
                        }
                        // theme must be stored here because onSuccess reads its natures later; if
                        // type is not a number, parseInt throws and the stream ends with an error
                        // instead of issuing the contents request.
                        theme = themeNatureEntity.data;
                        themeType = Integer.parseInt(theme.type);
                        return (ObservableSource) model.getThemeContents(themeId, theme.type, "", offset, pageSize);
                    }
                }), new FZNetBaseSubscriber<FZResponse<List<FZICourseVideo>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFail(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 34207, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onFail(msg);
                    }

                    @Override
                    public void onSuccess(FZResponse<List<FZICourseVideo>> result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 34206, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(result);
                        // Clearing before adding makes a reload replace earlier pages rather than
                        // append to them.
                        contentList.clear();
                        // A null data list is shown as an empty first page.
                        if (result.data == null) {
                            result.data = new ArrayList<>();
                        }
                        // Every item must be a ThemeContentEntity, or the cast throws.
                        for (FZICourseVideo item : result.data) {
                            ((ThemeContentEntity) item).themeType = themeType;
                        }
                        if (theme != null) {
                            List<HomePoemWrapper.Nature> nature = theme.nature;
                            if (null != nature && !nature.isEmpty()) {
                                // select the first child of every nature by default
                                for (int i = 0; i < theme.nature.size(); i++) {
                                    // Assumes every nature has at least one child; an empty child
                                    // list throws IndexOutOfBoundsException.
                                    theme.nature.get(i).child.get(0).isSelected = true;
                                }
                            }
                        }
                        // Natures are published before contents, and loadState 1 comes last, so
                        // observers see both lists set when the state changes.
                        natures.setValue(theme.nature);
                        contents.setValue(result.data);
                        contentList.addAll(result.data);
                        loadState.setValue(1);
                    }
                }));
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34205, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCleared();
        // Disposing cancels a pending request so its callbacks no longer update LiveData after the
        // ViewModel is cleared.
        disposables.dispose();
    }
}
