/*
 * Loads the course categories for the video picker's entry screen and puts three fixed local
 * entries ahead of them. subscribe calls loadData, which shows progress and requests the
 * categories through a MatchNetApi this presenter creates itself. On success it refills the
 * categories list that getListData hands to the view, then asks the view to show them. A failure
 * from either the subscriber or the error consumer shows the same request-error toast and then the
 * empty view.
 */
package com.fz.childmodule.match.ui.presenter;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javabean.CourseCategory;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZPickVideoEntryContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FZPickVideoEntryPresenter extends FZBasePresenter implements FZPickVideoEntryContract.IPresenter {
    public FZPickVideoEntryContract.IView view;
    public MatchNetApi api;
    /**
     * The view reads this list through getListData, and it is cleared and refilled in place rather
     * than replaced.
     */
    public List<CourseCategory> categories = new ArrayList<>();
    public int type;

    public FZPickVideoEntryPresenter(FZPickVideoEntryContract.IView view, int type) {
        this.view = view;
        view.setPresenter(this);
        api = new MatchNetApi();
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public List<CourseCategory> getListData() {
        return categories;
    }

    @Override
    public void loadData() {
        view.showProgress();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(api.getCourseCategories(), new FZNetBaseSubscriber<FZResponse<List<CourseCategory>>>() {
            @Override
            public void onSuccess(FZResponse<List<CourseCategory>> response) {
                super.onSuccess(response);
                // Clearing first keeps repeated loads from stacking old categories on top of new
                // ones.
                categories.clear();
                categories.addAll(response.data);
                CourseCategory category;
                category = new CourseCategory();
                category.type = "my_book";
                category.title = "我的教材";
                // Each fixed entry is inserted at index 0, so the final order is the reverse of
                // insertion: collection, then collectionAlbum, then my_book, then the server's
                // categories.
                categories.add(0, category);
                category = new CourseCategory();
                category.type = "collectionAlbum";
                category.title = "收藏专辑";
                categories.add(0, category);
                category = new CourseCategory();
                category.type = "collection";
                category.title = "收藏视频";
                categories.add(0, category);
                view.showCategories();
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.showToast(view.getContext().getString(R.string.lib_childbase_common_request_error));
                view.showEmptyView();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.showToast(view.getContext().getString(R.string.lib_childbase_common_request_error));
                view.showEmptyView();
            }
        }));
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Every subscribe triggers a fresh network load of the categories.
        loadData();
    }
}
