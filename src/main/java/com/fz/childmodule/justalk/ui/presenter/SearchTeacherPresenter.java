package com.fz.childmodule.justalk.ui.presenter;

import android.text.TextUtils;

import com.fz.childmodule.justalk.data.javabean.FZHotSearch;
import com.fz.childmodule.justalk.data.javabean.FZSearchHistory;
import com.fz.childmodule.justalk.data.javabean.ForeignerItemBean;
import com.fz.childmodule.justalk.net.JustalkNetApi;
import com.fz.childmodule.justalk.ui.contract.ISearchTeacherContract$Presenter;
import com.fz.childmodule.justalk.ui.contract.ISearchTeacherContract$View;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Teacher search: the words searched before (kept on the device, newest first) as hot words, and
 * the paged teachers that match the searched text. Each search is kept in the search history.
 */
public class SearchTeacherPresenter implements ISearchTeacherContract$Presenter {

    public static final int PAGE_SIZE = 10;
    public static final int HOT_WORD_COUNT = 10;

    private final ISearchTeacherContract$View view;
    private final JustalkNetApi netApi;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final List<Object> teacherList = new ArrayList<>();
    private final List<FZHotSearch.Word> hotWords = new ArrayList<>();
    private String keyword = "";
    private int start;
    private boolean loading;
    private Disposable searchDisposable;

    public SearchTeacherPresenter(ISearchTeacherContract$View view, JustalkNetApi netApi) {
        this.view = view;
        this.netApi = netApi;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        loadHotWords();
    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }

    @Override
    public List<Object> getTeacherList() {
        return teacherList;
    }

    @Override
    public List<FZHotSearch.Word> getHotWords() {
        return hotWords;
    }

    /** Reads the teacher searches kept on the device and shows them in place of the results. */
    @Override
    public void loadHotWords() {
        subscriptions.add(netApi.fetchHotSearchWords(view.getContext(), FZSearchHistory.SEARCH_TYPE_TEACHER, HOT_WORD_COUNT)
                .subscribe(new Consumer<List<FZHotSearch.Word>>() {
                    @Override
                    public void accept(List<FZHotSearch.Word> words) {
                        hotWords.clear();
                        if (words != null) {
                            hotWords.addAll(words);
                        }
                        view.setSearchLoading(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.setSearchLoading(false);
                    }
                }));
    }

    /** Searches teachers by the text (ignored when blank) and keeps it in the search history. */
    @Override
    public void search(String content) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            return;
        }
        keyword = content.trim();
        netApi.saveSearchHistory(view.getContext(),
                new FZSearchHistory(keyword, System.currentTimeMillis(), FZSearchHistory.SEARCH_TYPE_TEACHER));
        if (searchDisposable != null) {
            subscriptions.remove(searchDisposable);
        }
        start = 0;
        teacherList.clear();
        load();
    }

    @Override
    public void loadMore() {
        if (!loading && !TextUtils.isEmpty(keyword)) {
            load();
        }
    }

    private void load() {
        loading = true;
        subscriptions.add(searchDisposable = FZNetBaseSubscription.subscribe(netApi.searchForeigners(keyword, start, PAGE_SIZE, null),
                new FZNetBaseSubscriber<FZResponse<List<ForeignerItemBean>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<ForeignerItemBean>> response) {
                        super.onSuccess(response);
                        loading = false;
                        List<ForeignerItemBean> teachers = response == null ? null : response.data;
                        if (teachers != null) {
                            teacherList.addAll(teachers);
                            start += teachers.size();
                        }
                        if (teacherList.isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.showList(teachers != null && teachers.size() >= PAGE_SIZE);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        loading = false;
                        view.showError();
                    }
                }));
    }
}
