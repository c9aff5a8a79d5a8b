/*
 * Holds the state of a new-FM home page. loadData resets paging, requests the module list through
 * HomeModel and, on a non-empty reply, rebuilds items from scratch and publishes it through
 * dataList, while loadingState reports LOADING, HAVE_MORE, EMPTY or ERROR. dispatchDataList turns
 * each module into a title row followed by grouped, ranked or single audio wrappers.
 * NewFmViewModel$2 appends later load-more pages to the list held by dataList, using offset,
 * pageSize and moreTitleAdded. onCleared disposes the subscriptions collected in disposables.
 */
package com.fz.module.main.homepages.newFm.model;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.net.HomeModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class NewFmViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Updated with setValue, which LiveData allows only on the main thread.
     */
    public MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();

    /**
     * After a successful load its value is the items list object itself, so later additions to
     * items also show up in this value.
     */
    public MutableLiveData<List<Object>> dataList = new MutableLiveData<>();

    /**
     * Row list built by dispatchDataList and addMoreTitle. It is cleared only when a refresh
     * returns data, so a failed or empty refresh keeps the previous rows.
     */
    public List<Object> items = new ArrayList<>();

    /**
     * Collects the request started by loadData so that onCleared can cancel it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public HomeModel model;

    /**
     * Added to offset after each non-empty load-more page.
     */
    public int pageSize = 20;
    /**
     * Position of the next load-more page. loadData resets it to 0 before its request is made,
     * even if that request then fails.
     */
    public int offset;
    /**
     * Whether the "more" title row is already in items. It is reset on each successful refresh.
     */
    public boolean moreTitleAdded;

    {
        model = new HomeModel();
    }

    public void loadData() {
        // If a Robust patch is registered for this method, PatchProxy runs the patched version and
        // the original body is skipped. The same guard opens each method below.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 33242, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 33242, new Class[0], Void.TYPE);
            return;
        }
        offset = 0;
        loadingState.setValue(LoadingState.LOADING);
        disposables.add(FZNetBaseSubscription.subscribe(model.getNewFmList(), new FZNetBaseSubscriber<FZResponse<List<FZNewFmAudio>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<List<FZNewFmAudio>> listFZResponse) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 33249, new Class[]{FZResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 33249, new Class[]{FZResponse.class}, Void.TYPE);
                    return;
                }
                super.onSuccess(listFZResponse);
                if (FZUtils.isNotEmptyList(listFZResponse.data)) {
                    NewFmViewModel.this.items.clear();
                    // This is reset together with items, so the first load-more after a refresh
                    // adds the "more" title again.
                    moreTitleAdded = false;
                    dispatchDataList(listFZResponse.data);
                    // HAVE_MORE lets the view ask for further pages. An empty or null list reports
                    // EMPTY instead.
                    loadingState.setValue(LoadingState.HAVE_MORE);
                    return;
                }
                loadingState.setValue(LoadingState.EMPTY);
            }

            @Override
            public void onFail(@Nullable String s) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 33250, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 33250, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                super.onFail(s);
                loadingState.setValue(LoadingState.ERROR);
            }
        }));
    }

    //分解数据，3个/组 用于封装多图item
    private static final int GROUP_SIZE = 3;

    private void dispatchDataList(List<FZNewFmAudio> data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 33243, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 33243, new Class[]{List.class}, Void.TYPE);
            return;
        }
        for (FZNewFmAudio audio : data) {
            String module = audio.module == null ? null : audio.module;
            char c = 65535;
            // The hash only narrows the choice, and each case confirms the match with equals. A
            // colliding or unknown module keeps c at 65535, which matches no case below, so such a
            // module adds no rows.
            switch (module.hashCode()) {
                case -248054372:
                    if (module.equals("special_column")) {
                        c = 0;
                    }
                    break;
                case 115029:
                    if (module.equals("top")) {
                        c = 1;
                    }
                    break;
                case 108960:
                    if (module.equals("new")) {
                        c = 2;
                    }
                    break;
            }
            switch (c) {
                case 0: {
                    final FZNewFmModuleTitle title = new FZNewFmModuleTitle();
                    title.title = audio.title;
                    // Show-more is on only for show_type "1", which is also the case that selects
                    // grouped display below.
                    title.isShowMore = "1".equals(audio.show_type);
                    title.newFmCourse = audio;
                    title.isVisible = FZUtils.isNotEmptyList(audio.audio_list);
                    items.add(title);

                    if ("1".equals(audio.show_type)) {// show_type 为 "1" 时按多图分组展示，否则逐条展示
                        // The list is copied first, so the subList views made by addMultiWrappers
                        // are backed by the copy and not by the response list.
                        addMultiWrappers(new ArrayList<>(audio.audio_list), audio.title);
                    } else {
                        List<FZNewFmAudio.AudioBean> audioList = new ArrayList<>(audio.audio_list);
                        addSingleWrappers(audioList);
                    }
                    break;
                }
                case 1: {
                    FZNewFmModuleTitle title = new FZNewFmModuleTitle();
                    title.title = audio.title;
                    title.newFmCourse = audio;
                    title.isVisible = FZUtils.isNotEmptyList(audio.audio_list);
                    items.add(title);
                    List<FZNewFmAudio.AudioBean> audioList = new ArrayList<>(audio.audio_list);
                    // A ranked module gets one wrapper holding the whole copied list, unlike the
                    // capped groups used for the other modules.
                    FZTopRankFmWrapper wrapper = new FZTopRankFmWrapper(audioList, audio.title);
                    items.add(wrapper);
                    break;
                }
                case 2: {
                    FZNewFmModuleTitle title = new FZNewFmModuleTitle();
                    title.title = audio.title;
                    // The "new" module always shows the more entry and always uses grouped
                    // display.
                    title.isShowMore = true;
                    title.isVisible = FZUtils.isNotEmptyList(audio.audio_list);
                    title.newFmCourse = audio;
                    items.add(title);
                    addMultiWrappers(new ArrayList<>(audio.audio_list), audio.title);
                    break;
                }
            }
        }
        // Publishes the items object itself, which is what lets later appends reach dataList's
        // value.
        dataList.setValue(items);
    }

    /**
     * Adds at most two groups of three. For example, 2 beans add nothing, 5 beans add beans 0-2,
     * and 7 beans add beans 0-2 and 3-5 while bean 6 is never shown.
     */
    public final void addMultiWrappers(List<FZNewFmAudio.AudioBean> beans, String title) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{beans, title}, this, changeQuickRedirect, false, 33246, new Class[]{List.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{beans, title}, this, changeQuickRedirect, false, 33246, new Class[]{List.class, String.class}, Void.TYPE);
            return;
        }

        if (FZUtils.isNotEmptyList(beans)) {
            if (beans.size() >= GROUP_SIZE) {
                FZMultiFmWrapper wrapper = new FZMultiFmWrapper(beans.subList(0, 3), title);
                items.add(wrapper);
            }
            if (beans.size() >= 2 * GROUP_SIZE) {
                FZMultiFmWrapper wrapper = new FZMultiFmWrapper(beans.subList(3, 6), title);
                items.add(wrapper);
            }
        }
    }

    /**
     * Maps each bean to a single row. If one mapping throws, the earlier rows stay and the
     * remaining beans are skipped.
     */
    private void addSingleWrappers(List<FZNewFmAudio.AudioBean> beans) {
        try {
            for (FZNewFmAudio.AudioBean bean : beans) {
                items.add(FZSingleFmWrapper.mapper(bean));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // 仅在第一次加载更多时添加"更多内容"标题
    void addMoreTitle() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 33245, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 33245, new Class[0], Void.TYPE);
            return;
        }
        if (!moreTitleAdded) {
            final FZNewFmModuleTitle title = new FZNewFmModuleTitle();
            title.title = "更多内容";
            title.isVisible = true;
            items.add(title);
            moreTitleAdded = true;
        }
    }

    @Override
    public void onCleared() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 33241, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 33241, new Class[0], Void.TYPE);
            return;
        }
        super.onCleared();
        // Cancels the requests still held in disposables, so their callbacks no longer update this
        // ViewModel's LiveData.
        disposables.dispose();
    }
}
