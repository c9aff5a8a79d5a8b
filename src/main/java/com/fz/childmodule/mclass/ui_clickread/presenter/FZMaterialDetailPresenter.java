/*
 * Loads a book's detail record by bookId, then fetches the book's page JSON through
 * ClickBookUtils2. It links each page to the catalogue entry that lists it, drops pages left
 * without one, saves the filtered JSON locally and rebuilds dataList for the view. materialDetail,
 * jsonData, response and dataList are filled inside the Rx chain before onSuccess runs, so the
 * getters return null or an empty list until a load succeeds. bookType must be set before
 * subscribe, because subscribe reads it before loading. submitBook runs separately and only
 * reports success to the view.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import com.fz.childmodule.mclass.data.bean.FZMaterialDetail;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui_clickread.contract.FZMaterialDetailContract;
import com.fz.childmodule.mclass.util.ClickBookUtils2;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FZMaterialDetailPresenter extends FZBasePresenter implements FZMaterialDetailContract.Presenter {
    public FZMaterialDetailContract.View view;
    public ClassModel model;

    /**
     * State shared between the flatMap step, the map step, the success callback and the getters;
     * loadDetail overwrites all of it on every call.
     */
    public String bookId;
    public FZResponse response;
    public FZMaterialDetail materialDetail;
    public FZMaterialJsonData jsonData;
    public List<FZMaterialUnitInfo> dataList = new ArrayList<>();

    public int bookType;

    public FZMaterialDetailPresenter(FZMaterialDetailContract.View view, ClassModel model, String bookId) {
        this.view = view;
        this.model = model;
        this.view.setPresenter(this);
        this.bookId = bookId;
    }

    @Override
    public void subscribe() {
        super.subscribe();

        // bookType 1 stops here: the presenter shows a short toast, closes the view and never
        // loads. Any other value, including the default 0, goes on to loadDetail.
        if (bookType == 1) {
            FZToast.showShortToast(view.getContext(), "\u6682\u4e0d\u652f\u6301\u4eba\u6559\u70b9\u8bfb");
            view.finish();
            return;
        }

        loadDetail();
    }

    @Override
    public List<FZMaterialUnitInfo> getDataList() {
        return dataList;
    }

    @Override
    public void submitBook() {
        // The view hears only about success through onBookSubmitted; on failure the subscriber
        // does nothing beyond its base handling.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.submitBook(bookId), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse data) {
                super.onSuccess(data);

                view.onBookSubmitted();
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        }));
    }

    @Override
    public void loadDetail() {
        view.showLoading();

        Observable<FZResponse> observable = model.getMaterialDetail(bookId)
            .flatMap(new Function<FZResponse<FZMaterialDetail>, ObservableSource<FZMaterialJsonData>>() {
                @Override
                public ObservableSource<FZMaterialJsonData> apply(FZResponse<FZMaterialDetail> fzResponse) throws Exception {
                    // materialDetail is kept so that the map step can read free_num and the unlock
                    // flags, and so that onSuccess can pass it to the view. The new response
                    // copies only status and msg and becomes the chain's final value.
                    materialDetail = fzResponse.data;

                    response = new FZResponse();
                    response.status = fzResponse.status;
                    response.msg = fzResponse.msg;
                    return ClickBookUtils2.getInstance().loadJsonData(bookId, materialDetail.json_url);
                }
            })
            .map(new Function<FZMaterialJsonData, FZResponse>() {
                @Override
                public FZResponse apply(FZMaterialJsonData materialJsonData) throws Exception {
                    jsonData = materialJsonData;
                    FZMaterialJsonData.BookBean book = jsonData.book;
                    List<FZMaterialJsonData.BookBean.PageBean> pagesList = book.page;
                    List<FZMaterialJsonData.BookBean.CatalogueBean> catalogueList = book.catalogue;
                    // Link each page to the catalogue entry that lists it
                    if (!Utils.isListEmpty(pagesList) && !Utils.isListEmpty(catalogueList)) {
                        // Every catalogue entry's page_id string is split again for each page, so
                        // the cost grows with pages × catalogue entries.
                        for (int i = 0; i < pagesList.size(); i ++) {
                            for (int j = 0; j < catalogueList.size(); j++) {
                                // Exact match against the catalogue's comma list of page ids; if
                                // several entries list the same page, the last one in catalogue
                                // order wins.
                                if (catalogueList.get(j).page_id != null && Arrays.asList(catalogueList.get(j).page_id.split(",")).contains(pagesList.get(i).page_id)) {
                                    pagesList.get(i).catalogue_id = catalogueList.get(j).catalogue_id;
                                }
                            }
                        }
                    }
                    // Drop pages that belong to no catalogue entry
                    for (int i=0; i < jsonData.book.page.size(); i++) {
                        if (jsonData.book.page.get(i).catalogue_id == null) {
                            jsonData.book.page.remove(i);
                            i--;
                        }
                    }
                    // The saved copy is the filtered JSON, without the pages that were dropped.
                    ClickBookUtils2.getInstance().saveJsonToLocal(jsonData, bookId);
                    // Clearing first makes a reload replace the units rather than append to them.
                    // Units count as unlocked when the book is free or bought; otherwise free_num
                    // is passed along with the fixed argument 1.
                    dataList.clear();
                    dataList.addAll(ClickBookUtils2.getInstance().getSentenceUnitInfos(
                            jsonData.book, 1,
                            materialDetail.isFree() || materialDetail.isBuy(), materialDetail.free_num));
                    return response;
                }
            });

        // On success the view gets the list and the detail; on any failure in the chain it shows
        // the error state.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse data) {
                super.onSuccess(data);

                view.showList(false);
                view.showMaterialDetail(materialDetail);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);

                view.showError();
            }
        }));
    }

    @Override
    public FZMaterialJsonData getMaterialJson() {
        return jsonData;
    }

    @Override
    public FZMaterialDetail getMaterialDetail() {
        return materialDetail;
    }
}
