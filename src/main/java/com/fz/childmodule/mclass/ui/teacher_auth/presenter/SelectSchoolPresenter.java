/*
 * Loads schools page by page for the select-school screen and keeps them in listData, which the
 * view reads through getListData. loadData requests pageSize rows from offset, appends a non-empty
 * page, advances offset, and tells the view whether that page was the first. refresh sets offset
 * back to 0, so the next page that arrives replaces the list. A failed request calls
 * view.showError().
 */
package com.fz.childmodule.mclass.ui.teacher_auth.presenter;

import com.fz.childmodule.mclass.data.bean.SchoolAndArea;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SelectSchoolPresenter extends FZBasePresenter implements SelectSchoolConstract.Presenter {

    public String keyword;

    //偏移量
    public int offset;

    //条数
    public int pageSize;

    public SelectSchoolConstract.View view;

    //是否有更多数据
    public boolean hasMore;

    /**
     * Rows of all pages loaded since the last reset; getListData hands out this same list object.
     */
    public List<SchoolAndArea> listData;

    public SelectSchoolPresenter(String keyword, SelectSchoolConstract.View view)
    {
        this.keyword = keyword;
        offset = 0;
        // Rows per request, and also the step by which offset advances after each non-empty page.
        pageSize = 20;
        hasMore = true;
        listData = new ArrayList<>();
        this.view = view;
    }

    @Override
    public void loadData() {
        // Each request asks for pageSize rows starting at offset; with pageSize 20, the third page
        // requests offset 40. keyword holds the picked city's code, so it goes out as area_id.
        Observable<FZResponse<List<SchoolAndArea>>> observable = ClassNetManager.getInstance().api.getSchoolAreaList(keyword, "", offset, pageSize);
        Disposable disposable = FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<SchoolAndArea>>>() {
            @Override
            public void onSuccess(FZResponse<List<SchoolAndArea>> res) {
                super.onSuccess(res);
                List<SchoolAndArea> data = res.data;
                // A null or empty page changes nothing: offset, listData and hasMore stay as they
                // were and the view is not told.
                if (data != null && data.size() > 0)
                {
                    // Clearing only when the first page arrives keeps the old rows on screen until
                    // the refreshed data is in.
                    if (offset == 0)
                    {
                        listData.clear();
                    }
                    offset += pageSize;
                    listData.addAll(data);
                    hasMore = data.size() == 0 ? false : true;
                    // True only for the first page: offset 0 becomes 20, which equals pageSize,
                    // while the next page moves offset from 20 to 40 and passes false.
                    view.onDataChanged(offset == pageSize);
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                view.showError();
            }
        });
        mSubscriptions.add(disposable);
    }

    @Override
    public void refresh()
    {
        // Only offset is reset; listData is replaced when the first page arrives, and hasMore keeps
        // its old value.
        offset = 0;
        loadData();
    }

    @Override
    public List<SchoolAndArea> getListData()
    {
        return listData;
    }
}
