package com.fz.childmodule.justalk.ui.presenter;

import android.app.Activity;

import com.fz.childmodule.justalk.data.javabean.Advert;
import com.fz.childmodule.justalk.data.javabean.FZCourseFilterTag;
import com.fz.childmodule.justalk.data.javabean.FZEmptyTeacher;
import com.fz.childmodule.justalk.data.javabean.ForeignerItemBean;
import com.fz.childmodule.justalk.data.javabean.LoadMore;
import com.fz.childmodule.justalk.data.javaimpl.FZIFilterTag;
import com.fz.childmodule.justalk.data.javaimpl.IForeignerListView;
import com.fz.childmodule.justalk.net.JustalkNetApi;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The foreign-teacher list: pages of teachers (filtered by the tags the user picked), a footer
 * row (LoadMore) while more can be loaded or when the end is reached, and an FZEmptyTeacher row
 * when nothing matches. The list in dataList is the one the screen's adapter shows; the view is
 * told through hideLoading (data changed) or showError.
 */
public class ForeignerListPresenter {

    public static final int PAGE_SIZE = 10;

    public List<Object> dataList = new ArrayList<>();
    public boolean isLoading;
    public boolean hasMore = true;
    /** The full-screen advert of the list, when the server gives one. */
    public Advert activeAdvert;

    private final Activity activity;
    private final IForeignerListView view;
    private final JustalkNetApi netApi = new JustalkNetApi();
    private HashMap<String, String> filterParams;
    private final List<FZIFilterTag> filterData = new ArrayList<>();
    private int start;

    public ForeignerListPresenter(Activity activity, IForeignerListView view) {
        this.activity = activity;
        this.view = view;
    }

    /** The tags chosen in the filter panel; null for no filter. Takes effect on the next refresh. */
    public void setFilterParams(HashMap<String, String> params) {
        this.filterParams = params;
    }

    /** The filter tags for the panel; loaded from the server the first time. */
    public List<FZIFilterTag> getFilterData() {
        if (filterData.isEmpty()) {
            loadFilterTags();
        }
        return filterData;
    }

    /** Loads the list again when the screen is shown and has nothing yet. */
    public void onVisible() {
        if (!isLoading && dataList.isEmpty()) {
            refresh();
        }
    }

    public void refresh() {
        start = 0;
        hasMore = true;
        load(true);
    }

    public void loadMore() {
        if (isLoading || !hasMore) {
            return;
        }
        load(false);
    }

    private void load(final boolean refresh) {
        isLoading = true;
        FZNetBaseSubscription.subscribe(netApi.searchForeigners("", start, PAGE_SIZE, filterParams),
                new FZNetBaseSubscriber<FZResponse<List<ForeignerItemBean>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<ForeignerItemBean>> response) {
                        super.onSuccess(response);
                        isLoading = false;
                        List<ForeignerItemBean> teachers = response == null ? null : response.data;
                        if (refresh) {
                            dataList.clear();
                        }
                        removeFooter();
                        if (teachers != null) {
                            dataList.addAll(teachers);
                            start += teachers.size();
                        }
                        hasMore = teachers != null && teachers.size() >= PAGE_SIZE;
                        if (dataList.isEmpty()) {
                            dataList.add(new FZEmptyTeacher(filterParams == null ? view.getEmptyText() : view.getErrorText()));
                        } else {
                            LoadMore footer = new LoadMore();
                            footer.isNoMore = !hasMore;
                            footer.noMoreText = view.getEmptyText();
                            dataList.add(footer);
                        }
                        view.hideLoading();
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        isLoading = false;
                        removeFooter();
                        if (!dataList.isEmpty()) {
                            LoadMore footer = new LoadMore();
                            footer.isError = true;
                            dataList.add(footer);
                        }
                        view.showError();
                    }
                });
    }

    private void removeFooter() {
        for (int i = dataList.size() - 1; i >= 0; i--) {
            Object item = dataList.get(i);
            if (item instanceof LoadMore || item instanceof FZEmptyTeacher) {
                dataList.remove(i);
            }
        }
    }

    private void loadFilterTags() {
        FZNetBaseSubscription.subscribe(netApi.fetchCourseFilterTags(),
                new FZNetBaseSubscriber<FZResponse<List<FZCourseFilterTag>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZCourseFilterTag>> response) {
                        super.onSuccess(response);
                        if (response != null && response.data != null) {
                            filterData.clear();
                            filterData.addAll(response.data);
                        }
                    }
                });
    }
}
