/*
 * Lists the user's collected courses, filtered by a keyword, for picking videos, and keeps each
 * row's check mark in step with the shared FZPickVideoHelper selection. loadData fetches a page
 * using pageOffset and pageSize from FZListDataPresenter, marks the rows and hands them to
 * handleData. toggleSelection adds or removes a course in the helper, capped at maxCount, then
 * re-marks the rows already shown. setKeyword only stores the filter; the next loadData sends it.
 */
package com.fz.childmodule.match.ui.presenter;

import com.fz.childmodule.match.data.javabean.FZCollectionCourse;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZPickCollectContract;
import com.fz.childmodule.match.utils.FZPickVideoHelper;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javabean.FZHomeWrapperCourse;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FZPickCollectPresenter extends FZListDataPresenter<FZPickCollectContract.IView, MatchNetApi, FZCollectionCourse> implements FZPickCollectContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int maxCount;
    /**
     * Starts empty and is sent as is, so the first load requests the list with an empty keyword.
     */
    public String keyword = "";

    public FZPickCollectPresenter(FZPickCollectContract.IView iView, MatchNetApi netApi, int maxCount) {
        super(iView, netApi);
        this.maxCount = maxCount;
    }

    @Override
    public int getMaxCount() {
        return this.maxCount;
    }

    @Override
    public void toggleSelection(FZHomeWrapperCourse homeWrapperCourse) {
        if (!PatchProxy.proxy(new Object[]{homeWrapperCourse}, this, changeQuickRedirect, false, 9147, new Class[]{FZHomeWrapperCourse.class}, Void.TYPE).isSupported) {
            // Removing is always allowed. Adding is refused with a toast once the helper holds
            // maxCount videos: with maxCount 3 and three picked, a fourth add shows the toast and
            // returns before the rows are re-marked.
            if (FZPickVideoHelper.getInstance().containsVideoId(homeWrapperCourse.id)) {
                FZPickVideoHelper.getInstance().removeVideo(homeWrapperCourse);
            } else {
                if (FZPickVideoHelper.getInstance().videos.size() >= this.maxCount) {
                    FZToast.showShortToast(this.view.getContext(), "最多只能选择" + this.maxCount + "个视频!");
                    return;
                }

                FZPickVideoHelper.getInstance().addVideo(homeWrapperCourse);
            }

            // A second PatchProxy check, with its own index, guards the re-marking step; a null or
            // empty list is left alone.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9148, new Class[0], Void.TYPE).isSupported && !Utils.isListEmpty(this.dataList)) {
                this.dataList = this.markCheckedCourses(this.dataList);
            }

        }
    }

    /**
     * Marks rows in place and returns the same list: each course is first unchecked, then checked
     * if any picked video has an equal id, stopping at the first match. The cost is rows times
     * picked videos. course.id must be non-null, since equals is called on it. The set calls store
     * the same object back.
     */
    public final List<FZCollectionCourse> markCheckedCourses(List<FZCollectionCourse> courses) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{courses}, this, changeQuickRedirect, false, 9149, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            for(int i = 0; i < courses.size(); ++i) {
                FZCollectionCourse course = (FZCollectionCourse)courses.get(i);
                course.mIsChecked = false;
                courses.set(i, course);
                ArrayList<FZICourseVideo> videos = FZPickVideoHelper.getInstance().videos;

                for(int j = 0; j < videos.size(); ++j) {
                    FZICourseVideo video = (FZICourseVideo)videos.get(j);
                    if (course.id.equals(video.getId())) {
                        course.mIsChecked = true;
                        courses.set(i, course);
                        break;
                    }
                }
            }

            return courses;
        }
    }

    @Override
    public void loadData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9145, new Class[0], Void.TYPE).isSupported) {
            this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.model.getCollectList(this.pageOffset, this.pageSize, this.keyword), new FZNetBaseSubscriber<FZResponse<List<FZCollectionCourse>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse<List<FZCollectionCourse>> fzResponse) {
                    if (!PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 9154, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.onSuccess(fzResponse);
                        // Rows are marked before handleData, so the first render already shows
                        // which courses are picked.
                        FZPickCollectPresenter.this.handleData(FZPickCollectPresenter.this.markCheckedCourses(fzResponse.data));
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    if (!PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 9155, new Class[]{String.class}, Void.TYPE).isSupported) {
                        // Server failures go both to the base onError and to the view's error
                        // display.
                        FZPickCollectPresenter.this.onError(errorMsg);
                        FZPickCollectPresenter.this.view.showError(errorMsg);
                    }
                }
            }, new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void accept(java.lang.Throwable throwable) {
                    if (!PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 9156, new Class[]{java.lang.Throwable.class}, Void.TYPE).isSupported) {
                        // Uncaught errors go only to onError. Unlike onFail, they do not call
                        // showError.
                        FZPickCollectPresenter.this.onError(throwable.getMessage());
                    }
                }

                @Override
                public void accept(java.lang.Object value) throws Exception {
                    if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 9157, new Class[]{java.lang.Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    this.accept((java.lang.Throwable) value);
                }
            }));
        }
    }

    @Override
    public boolean hasMore() {
        // Returns the flag kept by FZListDataPresenter.
        return this.hasMore;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public boolean isLoading() {
        // Loading is reported from the base isRefreshing flag alone.
        return isRefreshing;
    }
}
