/*
 * Loads a course's teaching-material albums page by page for a picker view, keeping every page
 * loaded so far in dataList, which the view reads through getDataList. subscribe resets to the
 * first page and starts requestPage. loadMore advances the offset by one page of 20 and calls
 * requestPage again, and that method's success handler tags each album before appending it. Tags
 * come from the view, so hasSelectedVideo depends on the view returning equal learning tags.
 */
package com.fz.childmodule.match.ui.presenter;

import com.fz.childmodule.match.data.javabean.FZCourseAlbum;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZPickMaterialContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FZPickMaterialPresenter extends FZBasePresenter implements FZPickMaterialContract.Presenter {
    public FZPickMaterialContract.View view;
    public MatchNetApi api;
    public List<FZICourseVideo> dataList = new ArrayList<>();
    public boolean hasMore;
    public int offset;
    public String courseId;


    public FZPickMaterialPresenter(FZPickMaterialContract.View view, MatchNetApi api, String courseId) {
        this.view = view;
        this.api = api;
        this.courseId = courseId;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        view.showTitle("我的教材");
        view.showLoading();
        // Resetting offset and clearing dataList together makes a repeated subscribe start again
        // from page one instead of appending duplicates.
        offset = 0;
        dataList.clear();
        requestPage();
    }

    public final void requestPage() {
        // The offset and the page size of 20 are sent as strings, and the subscription is kept in
        // the inherited mSubscriptions.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(api.service.getMyBookList(offset + "", 20 + "", courseId), new FZNetBaseSubscriber<FZResponse<List<FZCourseAlbum>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZCourseAlbum>> response) {
                super.onSuccess(response);
                List<FZCourseAlbum> list = response.data;
                // An empty page shows the empty state only if nothing was loaded before; otherwise
                // the list stays and load-more is switched off.
                if (list == null || list.isEmpty()) {
                    if (dataList.isEmpty()) {
                        view.showEmpty();
                    } else {
                        view.showList(false);
                    }
                } else {
                    for (FZCourseAlbum album : list) {
                        // Learning albums get the learning tag, other albums get the status tag
                        // only when status is -2, and the rest keep whatever tag they had.
                        if (album.isLearning()) {
                            album.setTag(view.getLearningTag());
                        } else {
                            if (album.status == -2) {
                                album.setTag(view.getStatusTag());
                            }
                        }
                    }
                    dataList.addAll(list);
                    // A full page suggests more rows: 20 returned sets hasMore to true, while 13
                    // sets it to false.
                    hasMore = list.size() >= 20;
                    view.showList(hasMore);
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.showError();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.showError();
            }
        }));
    }

    @Override
    public List<FZICourseVideo> getDataList() {
        return dataList;
    }

    @Override
    public void loadMore() {
        offset += 20;
        requestPage();
    }

    @Override
    public boolean hasSelectedVideo() {
        // Only a selected item whose tag equals the view's learning tag counts; selected items
        // with another tag or no tag are ignored.
        for (FZICourseVideo video : dataList) {
            if (video.isSelected()) {
                if (video.getTag() != null && video.getTag().equals(view.getLearningTag())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setCanSelect(boolean canSelect) {
        // Each item also loses its selection, so changing selectability always leaves nothing
        // selected.
        for (FZICourseVideo video : dataList) {
            video.setIsCanSelect(canSelect);
            video.setIsSelected(false);
        }
    }
}
