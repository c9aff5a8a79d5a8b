/*
 * Binds one section of the picture-book search results. updateView takes either a
 * ModuleSinglePicBook or a ModuleSingleSeries, builds a fresh nested adapter over its list with
 * SinglePicBookVH or SingleSeriesBookVH rows, and attaches that adapter to the inner RecyclerView.
 * A row click opens the item through IPicBookProvider and reports a "点击" event, and each bind
 * reports a "曝光" event for every item in the list. Both reports go through trackEvent to
 * ITrackProvider, along with the search keyword given to the constructor. findView must run before
 * updateView, because it injects the providers and creates the inner list.
 */
package com.fz.childmodule.square.ui.search.result.picbook.vh;

import com.fz.childmodule.square.R;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.picbook.service.IPicBookProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.ui.search.result.picbook.bean.ModuleSinglePicBook;
import com.fz.childmodule.square.ui.search.result.picbook.bean.ModuleSingleSeries;
import com.fz.childmodule.square.ui.search.result.picbook.bean.SearchPicBookEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

public class SearchListVH extends BaseViewHolder<Object> {

    /**
     * Patch hook checked at the top of each method; when PatchProxy reports isSupported, the
     * method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView  recyclerView;
    /**
     * Rebuilt on every updateView in the picture-book case, so it only refers to the latest bind's
     * list.
     */
    public CommonRecyclerAdapter<SearchPicBookEntity.illustration> picBookAdapter;
    public CommonRecyclerAdapter<SearchPicBookEntity.illustrationSeriesSingle> seriesAdapter;

    /**
     * Set only by the ARouter injection in findView; both click listeners use it to open a book or
     * a series.
     */
    @Autowired(name = "/picbook/router/IPicBookProvider")
    public IPicBookProvider mPicBookProvider;
    /**
     * Set by the same injection; trackEvent calls it for every exposure report and every click
     * report.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider   mITrackProvider;
    public String searchKeyWord;
    public SearchListVH(String searchKeyWord) {
        this.searchKeyWord = searchKeyWord;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.child_square_item_serach_list;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21365, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Must come before any click or report, because mPicBookProvider and mITrackProvider stay
        // null until this runs.
        ARouter.getInstance().inject(this);
        recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 21366, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A bind item of any other type falls through both branches and leaves the inner list as
        // it was.
        if (o instanceof ModuleSinglePicBook){
            final ModuleSinglePicBook modulePicBook = (ModuleSinglePicBook) o;
            // Because each bind creates a new adapter, a recycled holder never shows rows left
            // over from the item it showed before.
            picBookAdapter = new CommonRecyclerAdapter<SearchPicBookEntity.illustration>(modulePicBook.illustrations) {
                @Override
                public BaseViewHolder<SearchPicBookEntity.illustration> createViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 21370, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    return new SinglePicBookVH();
                }
            };
            picBookAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 21371, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The position comes from the adapter built on this same list, so it indexes
                    // modulePicBook.illustrations directly; a null entry is ignored.
                    if (null==modulePicBook.illustrations.get(position)){
                        return;
                    }
                    SearchPicBookEntity.illustration picBook = modulePicBook.illustrations.get(position);
                    // is_vip is compared with 1, so 0 or any other value passes false.
                    mPicBookProvider.openPicBookPlayer(mContext, picBook.id, picBook.is_vip == 1, "搜索页","","");
                    reportEvent(SearchListVH.this, "点击",picBook.id,picBook.title,searchKeyWord);
                }
            });
            recyclerView.setAdapter(picBookAdapter);
            // Exposure is reported once per item on every bind, so a section bound three times
            // reports each of its items three times.
            if (modulePicBook.illustrations!=null&&!modulePicBook.illustrations.isEmpty()){
                for (int j = 0; j < modulePicBook.illustrations.size(); j++) {
                    trackEvent("曝光",modulePicBook.illustrations.get(j).id,modulePicBook.illustrations.get(j).title,searchKeyWord);
                }
            }
        }else if (o instanceof ModuleSingleSeries){
            final ModuleSingleSeries moduleSingleSeries = (ModuleSingleSeries) o;
            // Same pattern as the picture-book branch, but the rows are SingleSeriesBookVH and a
            // click calls openPicBookSearch instead of the player.
            seriesAdapter = new CommonRecyclerAdapter<SearchPicBookEntity.illustrationSeriesSingle>(moduleSingleSeries.series) {
                @Override
                public BaseViewHolder<SearchPicBookEntity.illustrationSeriesSingle> createViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 21372, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    return new SingleSeriesBookVH();
                }
            };
            seriesAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 21373, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (null==moduleSingleSeries.series.get(position)){
                        return;
                    }
                    SearchPicBookEntity.illustrationSeriesSingle series = moduleSingleSeries.series.get(position);
                    // Unlike a book click, no VIP flag is passed here; only the series id, the
                    // title and the source label go to openPicBookSearch.
                    mPicBookProvider.openPicBookSearch(mContext,series.id,series.title,"搜索页");
                    reportEvent(SearchListVH.this, "点击",series.id,series.title,searchKeyWord);
                }
            });
            recyclerView.setAdapter(seriesAdapter);

            // Same per-bind exposure reporting as for picture books, using the series id and
            // title.
            if (moduleSingleSeries.series!=null&&!moduleSingleSeries.series.isEmpty()){
                for (int j = 0; j < moduleSingleSeries.series.size(); j++) {
                    trackEvent("曝光",moduleSingleSeries.series.get(j).id,moduleSingleSeries.series.get(j).title,searchKeyWord);
                }
            }
        }
    }

    /**
     * Static helper that both click listeners call with SearchListVH.this; it only forwards to
     * trackEvent on the given holder.
     */
    public static void reportEvent(SearchListVH searchListVH, String mode ,String id, String title, String keyWord) {
        if (PatchProxy.proxy(new Object[]{searchListVH, mode, id, title, keyWord}, null, changeQuickRedirect, true, 21368, new Class[]{SearchListVH.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        searchListVH.trackEvent(mode, id, title,keyWord);
    }

    /**
     * Builds one search_results_picture_books report containing the event label, the fixed page
     * location, the item id and title, and the keyword. Any exception is swallowed, including the
     * one from a null mITrackProvider before injection, so a failed report does not stop a bind or
     * a click.
     */
    public final void trackEvent(String event, String id, String title, String keyWord) {
        if (PatchProxy.proxy(new Object[]{event, id, title, keyWord}, this, changeQuickRedirect, false, 21367, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("nterbehavior", event);
            map.put("show_location", "搜索结果页");

            map.put("picture_books_id", id);
            map.put("picture_books_title", title);
            map.put("search_key_word",keyWord);
            mITrackProvider.track("search_results_picture_books",map);
        }catch (Exception e){
            // tracking errors are ignored
        }

    }
}
