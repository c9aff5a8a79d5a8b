/*
 * Drives a search screen over SrtSearchResult items: it loads the screen's starting data, runs
 * paged keyword searches through ClassModel and keeps a short search history in preferences.
 * subscribe chains four loads in order (a first result page when a keyword was passed in, then hot
 * words, filter categories and stored history) and shows them on the main thread. search resets
 * the paging and fetches the first page of 10 with the given headers, and loadMore fetches each
 * next page of 10 with the stored keyword and headers. Both append into the one results list that
 * getDataList hands out, after prepareResults marks each item's match word and selection state.
 * Many methods first ask PatchProxy whether an installed Robust patch takes over, and return early
 * if it does.
 */
package com.fz.childmodule.mclass.ui.search_srt;

import androidx.annotation.NonNull;

import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.bean.FZCourseFilterCategoryBean;
import com.fz.childmodule.mclass.data.bean.SrtSearchResult;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The view, model and lists are shared between the synchronous methods and the anonymous
 * subscribers below, which reach them through SrtSearchPresenter.this.
 */
public class SrtSearchPresenter extends FZBasePresenter implements SrtSearchContract.Presenter {

    /**
     * Robust's redirect slot for this class, passed to every PatchProxy.proxy call here; the
     * anonymous classes each declare their own slot of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SrtSearchContract.View view;
    public ClassModel model;
    public String keyword;
    /**
     * Filter headers from the last search call; loadMore reuses them so later pages follow the
     * same filters as the first page.
     */
    public Map<String, String> headers;
    /**
     * Start index of the last requested page; search sets it to 0 and loadMore adds the page size
     * of 10 before each request.
     */
    public int offset;

    /**
     * The same instance is returned by getDataList and is only cleared or appended to, never
     * replaced, so a holder of that reference sees every new page.
     */
    public List<SrtSearchResult> results = new ArrayList<>();
    public List<String> hotWords = new ArrayList<>();
    public List<String> historyWords = new ArrayList<>();
    public List<FZCourseFilterCategoryBean> categories = new ArrayList<>();

    /**
     * The presenter registers itself with the view here, so the view has it before any other call.
     */
    public SrtSearchPresenter(@NonNull SrtSearchContract.View view, @NonNull ClassModel model, String keyword) {
        this.view = view;
        this.model = model;
        this.keyword = keyword;
        this.view.setPresenter(this);
    }

    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12714, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The offset is raised before the request and is not lowered again, so after a search at 0
        // the first call asks for 10 and the second for 20, whether or not the earlier page
        // arrived.
        offset = offset + 10;
        // Only onSuccess is overridden here, so a failure gets just FZNetBaseSubscriber's own
        // handling and shows no error page.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.searchSrt(keyword, offset, 10, headers), new FZNetBaseSubscriber<FZResponse<List<SrtSearchResult>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<List<SrtSearchResult>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12726, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // Despite its name, this local holds the newly fetched page of results.
                List<SrtSearchResult> history = response.data;
                if (FZUtils.isNotEmptyList(history)) {
                    SrtSearchPresenter.prepareResultsFor(SrtSearchPresenter.this, history);
                    for (SrtSearchResult result : history) {
                        // prepareResults already set the match word to keyword; this sets the same
                        // value again.
                        result.setMatchWord(keyword);
                    }
                    results.addAll(history);
                    view.showList(true);
                } else {
                    // An empty page reports false to the view, which the view can read as no more
                    // data.
                    view.showList(false);
                }
            }
        }));
    }

    @Override
    public List<FZCourseFilterCategoryBean> getCategoryList() {
        return categories;
    }

    @Override
    public List<SrtSearchResult> getDataList() {
        // Returns the live list, not a copy.
        return results;
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    /**
     * Moves the word to the front of the search history, which holds at most four words.
     */
    public final void saveHistory(String word) {
        if (PatchProxy.proxy(new Object[]{word}, this, changeQuickRedirect, false, 12719, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Keeps the list free of duplicates: a known word is moved, so saving b into [a, b, c, d]
        // gives [b, a, c, d].
        if (historyWords.contains(word)) {
            historyWords.remove(word);
            historyWords.add(0, word);
        } else {
            // Trimming happens only at a size of exactly four: saving e into [a, b, c, d] drops d
            // and gives [e, a, b, c], but a longer list, such as one filled from storage in
            // subscribe, just grows by one.
            if (historyWords.size() == 4) {
                historyWords.remove(3);
                historyWords.add(0, word);
            } else {
                historyWords.add(0, word);
            }
        }
        // Every change is written to preferences before the view is updated, so the stored list
        // matches what is shown.
        ModulePreferenceHelper.getInstance(view.getContext()).saveSearchWords(historyWords);
        view.showHistoryWords(historyWords);
    }

    @Override
    public void search(String word, Map<String, String> headers) {
        if (PatchProxy.proxy(new Object[]{word, headers}, this, changeQuickRedirect, false, 12713, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty keyword is ignored entirely: no history, no loading state and no request.
        if (!FZUtils.isEmptyString(word)) {
            // Headers and keyword are stored before the request so a later loadMore pages with the
            // same query and filters.
            this.headers = headers;
            keyword = word;
            saveHistory(word);
            // A new search always starts at offset 0 with an empty list, so pages from an earlier
            // keyword are not mixed in.
            offset = 0;
            results.clear();
            view.showLoading();
            // The request uses the word argument and this.headers, which at this point equal
            // keyword and the headers argument.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.searchSrt(word, offset, 10, this.headers), new FZNetBaseSubscriber<FZResponse<List<SrtSearchResult>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 12725, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The error page replaces the loading state here.
                    super.onFail(msg);
                    view.showError();
                }

                @Override
                public void onSuccess(FZResponse<List<SrtSearchResult>> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12724, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onSuccess(response);
                    List<SrtSearchResult> history = response.data;
                    if (FZUtils.isNotEmptyList(history)) {
                        // The static bridge lets the anonymous subscriber call prepareResults on
                        // the enclosing presenter.
                        SrtSearchPresenter.prepareResultsFor(SrtSearchPresenter.this, history);
                        for (SrtSearchResult result : history) {
                            result.setMatchWord(word);
                        }
                        // Results are appended after the clear in search, so this page becomes the
                        // whole list.
                        results.addAll(history);
                        view.showList(true);
                    } else {
                        view.showList(false);
                    }
                    // Progress is hidden here; onFail shows the error page in place of the loading state.
                    view.hideProgress();
                }
            }));
        }
    }

    @Override
    public void showResults() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12717, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Recomputes each item's selected flag from ModuleClassGlobalData, so changes made
        // elsewhere to that global set show up when the list is redrawn.
        prepareResults(results);
        view.showList(true);
    }

    @Override
    public void clearHistory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12716, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        historyWords.clear();
        // Saving the emptied list also wipes the stored history, not just the shown one.
        ModulePreferenceHelper.getInstance(view.getContext()).saveSearchWords(historyWords);
        view.showHistoryWords(historyWords);
    }

    /**
     * Selects the first value of every filter category.
     */
    @Override
    public void selectDefaultCategories() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12715, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Categories with a null or empty value list are skipped.
        for (FZCourseFilterCategoryBean item : categories) {
            if (FZUtils.isNotEmptyList(item.list)) {
                for (FZCourseFilterCategoryBean.FZCatagoryValueBean value : item.list) {
                    // indexOf compares with equals, so only the first value, and any value equal
                    // to it, ends up selected; every other value is cleared.
                    value.isSelected = item.list.indexOf(value) == 0;
                }
            }
        }
    }

    /**
     * Static entry point used by the anonymous subscribers; it takes a raw List and passes it on
     * to prepareResults.
     */
    public static void prepareResultsFor(SrtSearchPresenter presenter, List list) {
        if (PatchProxy.proxy(new Object[]{presenter, list}, null, changeQuickRedirect, true, 12720, new Class[]{SrtSearchPresenter.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        presenter.prepareResults(list);
    }

    public final void prepareResults(List<SrtSearchResult> results) {
        if (PatchProxy.proxy(new Object[]{results}, this, changeQuickRedirect, false, 12718, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list is left as is.
        if (FZUtils.isNotEmptyList(results)) {
            for (SrtSearchResult item : results) {
                item.setMatchWord(keyword);
                // An item is marked selected when the global data set already contains it.
                item.setIsSelected(ModuleClassGlobalData.getInstance().contains(item));
            }
        }
    }

    /**
     * Loads, one after another, the first result page, the hot words, the filter categories
     * and the stored search history; a failed step yields an empty response.
     */
    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12712, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base class's subscribe runs before the progress is shown and the chain is built.
        super.subscribe();
        view.showProgress();
        // The chain starts from whether keyword is empty, so a screen opened without a keyword
        // skips the first result search.
        Observable<List<String>> observable = Observable.just(Boolean.valueOf(FZUtils.isEmptyString(keyword))).flatMap(new Function() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object apply(Object input) throws Exception {
                PatchProxyResult dispatch = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 12738, new Class[]{Object.class}, Object.class);
                if (dispatch.isSupported) {
                    return dispatch.result;
                }
                Boolean isEmpty = (Boolean) input;
                PatchProxyResult typedDispatch = PatchProxy.proxy(new Object[]{isEmpty}, this, changeQuickRedirect, false, 12737, new Class[]{Boolean.class}, ObservableSource.class);
                if (typedDispatch.isSupported) {
                    return (ObservableSource) typedDispatch.result;
                }
                // With no keyword, a bare FZResponse is passed on so the chain still reaches the
                // hot words step.
                if (isEmpty) {
                    return Observable.just(new FZResponse());
                } else {
                    // The first page here uses searchSrtUnfiltered, with no headers, at the
                    // current offset and a page size of 10.
                    return model.searchSrtUnfiltered(keyword, offset, 10);
                }
            }
        }).onErrorReturn(new Function() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object apply(Object input) throws Exception {
                // Each onErrorReturn turns a failed earlier step into a new FZResponse, so one
                // failed load does not stop the later loads.
                PatchProxyResult dispatch = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 12736, new Class[]{Object.class}, Object.class);
                if (dispatch.isSupported) {
                    return dispatch.result;
                }
                PatchProxyResult typedDispatch = PatchProxy.proxy(new Object[]{(Throwable) input}, this, changeQuickRedirect, false, 12735, new Class[]{Throwable.class}, FZResponse.class);
                return typedDispatch.isSupported ? (FZResponse) typedDispatch.result : new FZResponse();
            }
        }).flatMap(new Function() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object apply(Object input) throws Exception {
                PatchProxyResult dispatch = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 12734, new Class[]{Object.class}, Object.class);
                if (dispatch.isSupported) {
                    return dispatch.result;
                }
                FZResponse<List<SrtSearchResult>> response = (FZResponse) input;
                PatchProxyResult typedDispatch = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12733, new Class[]{FZResponse.class}, ObservableSource.class);
                if (typedDispatch.isSupported) {
                    return (ObservableSource) typedDispatch.result;
                }
                // The initial page is marked and appended to results, then the hot words load is
                // returned as the next step.
                if (FZUtils.isNotEmptyList(response.data)) {
                    SrtSearchPresenter.prepareResultsFor(SrtSearchPresenter.this, response.data);
                    results.addAll((Collection) response.data);
                }
                return model.loadHotWords();
            }
        }).onErrorReturn(new Function() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object apply(Object input) throws Exception {
                PatchProxyResult dispatch = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 12732, new Class[]{Object.class}, Object.class);
                if (dispatch.isSupported) {
                    return dispatch.result;
                }
                PatchProxyResult typedDispatch = PatchProxy.proxy(new Object[]{(Throwable) input}, this, changeQuickRedirect, false, 12731, new Class[]{Throwable.class}, FZResponse.class);
                return typedDispatch.isSupported ? (FZResponse) typedDispatch.result : new FZResponse();
            }
        }).flatMap(new Function() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object apply(Object input) throws Exception {
                PatchProxyResult dispatch = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 12730, new Class[]{Object.class}, Object.class);
                if (dispatch.isSupported) {
                    return dispatch.result;
                }
                FZResponse<List<String>> response = (FZResponse) input;
                PatchProxyResult typedDispatch = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12729, new Class[]{FZResponse.class}, ObservableSource.class);
                if (typedDispatch.isSupported) {
                    return (ObservableSource) typedDispatch.result;
                }
                // Hot words are appended to whatever the list already holds, and only when the
                // response has data.
                if (FZUtils.isNotEmptyList(response.data)) {
                    hotWords.addAll((Collection) response.data);
                }
                // The categories load is the next step; its errors are also turned into an empty
                // response below.
                return model.loadSearchCategories();
            }
        }).onErrorReturn(new Function() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object apply(Object input) throws Exception {
                PatchProxyResult dispatch = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 12728, new Class[]{Object.class}, Object.class);
                if (dispatch.isSupported) {
                    return dispatch.result;
                }
                PatchProxyResult typedDispatch = PatchProxy.proxy(new Object[]{(Throwable) input}, this, changeQuickRedirect, false, 12727, new Class[]{Throwable.class}, FZResponse.class);
                return typedDispatch.isSupported ? (FZResponse) typedDispatch.result : new FZResponse();
            }
        }).flatMap(new Function() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object apply(Object input) throws Exception {
                PatchProxyResult dispatch = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 12723, new Class[]{Object.class}, Object.class);
                if (dispatch.isSupported) {
                    return dispatch.result;
                }
                FZResponse<List<FZCourseFilterCategoryBean>> response = (FZResponse) input;
                PatchProxyResult typedDispatch = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12722, new Class[]{FZResponse.class}, ObservableSource.class);
                if (typedDispatch.isSupported) {
                    return (ObservableSource) typedDispatch.result;
                }
                // Default selections are applied only when categories arrived, right after they
                // are added.
                if (FZUtils.isNotEmptyList(response.data)) {
                    categories.addAll(response.data);
                    selectDefaultCategories();
                }
                // The stored history load is the last step and has no onErrorReturn after it, so
                // its failure goes to the error consumer below.
                return model.loadSearchHistory(view.getContext());
            }
        });
        // The step functions above run on the io scheduler, so results, hotWords and categories
        // are filled there; both consumers run on the main thread.
        mSubscriptions.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object input) throws Exception {
                if (PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 12740, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                List<String> request = (List<String>) input;
                if (!PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 12739, new Class[]{List.class}, Void.TYPE).isSupported) {
                    // Stored words are appended to historyWords, which is not cleared first here.
                    if (FZUtils.isNotEmptyList(request)) {
                        historyWords.addAll(request);
                    }
                    view.showSearchWords(historyWords, hotWords);
                    // With a keyword, the search box is filled and the initial page shown before
                    // the keyword is saved to history.
                    if (!FZUtils.isEmptyString(keyword)) {
                        view.fillSearchWord(keyword);
                        view.showList(true);
                        // The static PatchProxy check lets a patch replace the saveHistory call;
                        // otherwise the keyword is moved to the front of the history.
                        if (!PatchProxy.proxy(new Object[]{SrtSearchPresenter.this, keyword}, null, SrtSearchPresenter.changeQuickRedirect, true, 12721, new Class[]{SrtSearchPresenter.class, String.class}, Void.TYPE).isSupported) {
                            saveHistory(keyword);
                        }
                    }
                    // Progress is hidden only after the history and hot words are shown.
                    view.hideProgress();
                }
            }
        }, new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object input) throws Exception {
                if (PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 12742, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                Throwable request = (Throwable) input;
                if (!PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 12741, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    // On an error that reaches here, only the progress is hidden; nothing else is
                    // shown.
                    view.hideProgress();
                }
            }
        }));
    }

    /**
     * Reads the stored history again and shows it with the hot words.
     */
    @Override
    public void loadSearchWords() {
        // Unlike subscribe, the list is cleared first, so the stored history replaces what was
        // shown.
        historyWords.clear();
        List<String> stored = ModulePreferenceHelper.getInstance(view.getContext()).getSearchWords();
        if (FZUtils.isNotEmptyList(stored)) {
            historyWords.addAll(stored);
        }
        // hotWords is reused as already loaded; it is not fetched again.
        view.showSearchWords(historyWords, hotWords);
    }

    /**
     * Drops the filters and searches the current keyword again.
     */
    @Override
    public void resetResult() {
        // An empty header map replaces the stored filters, and search also moves the keyword to
        // the front of the history and reloads from offset 0.
        search(keyword, new java.util.HashMap<String, String>());
    }
}
