/*
 * Loads picture-book search results and turns each reply into at most two rows in a list shared
 * with the view's adapter: a series group, then a picture-book group. A startIndex of 0 marks a
 * fresh search. It bumps a generation counter so replies from older searches are dropped, and its
 * reply clears old rows first. After filling rows, the presenter shows the list or the empty state
 * and then logs a browse event; a failed request shows the error state.
 */
package com.fz.childmodule.square.ui.search.result.picbook;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.net.SquareModel;
import com.fz.childmodule.square.ui.search.result.picbook.bean.ModuleSinglePicBook;
import com.fz.childmodule.square.ui.search.result.picbook.bean.ModuleSingleSeries;
import com.fz.childmodule.square.ui.search.result.picbook.bean.SearchPicBookEntity;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchResultPicBookPresenter extends FZBasePresenter implements SearchResultPicBookConstract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    /**
     * Page offset sent with each request; initStartIndex sets it back to 0, which marks the next
     * search as fresh.
     */
    public int startIndex = 0;
    public int pageSize = 20;
    /**
     * Shared with the adapter through getDataList; only the success handler below changes it.
     */
    public List<Object> dataList = new ArrayList<>();
    /**
     * Counts fresh searches; a reply whose captured value no longer matches this counter is stale.
     */
    private int searchGeneration = 0;

    public SearchResultPicBookConstract.View view;
    public SquareModel model;

    public SearchResultPicBookPresenter(SearchResultPicBookConstract.View view) {
        ARouter.getInstance().inject(this);
        this.view = view;
        // This is how the fragment receives its presenter.
        this.view.setPresenter(this);

        model = new SquareModel();
    }

    @Override
    public List<Object> getDataList() {
        return dataList;
    }

    @Override
    public void initStartIndex() {
        startIndex = 0;
    }

    @Override
    public void search(final String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 21361, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // A new search from index 0 drops old rows when its reply arrives; a later index appends to them.
        final boolean freshSearch = startIndex == 0;
        if (freshSearch) searchGeneration++;
        // Captured per request. Example: two fresh searches in a row make it 1 and then 2, so the
        // first reply, carrying 1, is ignored if it arrives after the second search started.
        final int generation = searchGeneration;

        // The subscription is added to mSubscriptions from the base presenter.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.search(keyword, startIndex, pageSize), new FZNetBaseSubscriber<FZResponse<SearchPicBookEntity>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<SearchPicBookEntity> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 21363,
                        new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                if (generation != searchGeneration) {
                    return;
                }
                // Clearing on arrival rather than at request time keeps the old rows on screen
                // until new ones are ready.
                if (freshSearch) dataList.clear();
                // A null or empty series list adds no row. Example: a reply with 3 series and no
                // books adds one series row, and then showList runs.
                if (response.data != null && response.data.illustrationSerieList != null && !response.data.illustrationSerieList.isEmpty()) {
                    ModuleSingleSeries series = new ModuleSingleSeries();
                    series.series = response.data.illustrationSerieList;
                    dataList.add(series);
                }
                if (response.data != null && response.data.illustrationList != null && !response.data.illustrationList.isEmpty()) {
                    ModuleSinglePicBook picBook = new ModuleSinglePicBook();
                    picBook.illustrations = response.data.illustrationList;
                    dataList.add(picBook);
                }
                // The list is empty only when a fresh search's reply has neither series nor books
                // and no earlier rows remain.
                if (dataList.isEmpty()) {
                    view.showEmpty();
                } else {
                    // isEnd is always true here, so the list offers no further page.
                    view.showList(true);
                }

                // Any tracking failure is caught and printed so it cannot disturb the results
                // already shown.
                try {
                    HashMap<String, Object> mapTrack = new HashMap<String, Object>();
                    mapTrack.put("search_key_word", keyword);
                    // A fixed label for the search type, sent with the keyword.
                    mapTrack.put("search_type", "绘本");
                    mITrackProvider.track("search_results_browse", mapTrack);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 21364,
                        new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                // The base handler runs first, then the view switches to its error state; dataList
                // is left unchanged.
                super.onFail(msg);
                view.showError();
            }




        }));
    }
}
