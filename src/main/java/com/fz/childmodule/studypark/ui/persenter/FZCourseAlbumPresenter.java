/*
 * Drives the course list screen of one album. It loads the album header and pages of 20 courses
 * from ParkNetApi, collects the courses in dataList and tells the view what to show. refresh
 * resets offset and dataList, then zips the header request with the first course page, so album is
 * set before the list handler runs. loadMore fetches later pages through AlbumListSubscriber,
 * which needs that header. Each non-empty page is appended and moves offset forward by 20.
 * addAlbum adds the album to the user's bag, posts events carrying the current album and closes
 * the screen.
 */
package com.fz.childmodule.studypark.ui.persenter;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.FZCourseAlbum;
import com.fz.childmodule.studypark.data.javabean.FZEventAddBook;
import com.fz.childmodule.studypark.data.javabean.FZEventLearning;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.contracter.AppendAlbumContract;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javabean.FZCourse;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.FZCourseTag;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import android.text.TextUtils;

/**
 * 课程专辑列表页面
 */
public class FZCourseAlbumPresenter extends FZBasePresenter implements AppendAlbumContract.Presenter {
    public final String albumId;
    public final boolean isFromShare;
    public AppendAlbumContract.View view;
    public FZCourseAlbum album;
    public List<FZICourseVideo> dataList = new ArrayList<>();
    public final boolean hasPurchased;
    public ParkNetApi netApi;
    public int state;
    /**
     * 上次加载到第几个Item，用于加载更多
     */
    public int offset;
    /**
     * Set to true once a page with courses has been appended; neither refresh nor subscribe clears
     * it.
     */
    public boolean loaded;
    public String albumTitle;
    public String textbookGrade;
    public String isPay;
    /**
     * No code here assigns this. setPageTrack appends "" to it, so an unset value is reported as
     * the text "null".
     */
    public String pageFrom;

    @Override
    public String getPageFrom() {
        return pageFrom;
    }

    public FZCourseAlbumPresenter(AppendAlbumContract.View view, ParkNetApi netApi,
                                  String albumTitle, String albumId,
                                  String isPay, String textbookGrade, boolean isFromShare, boolean hasPurchased) {
        this.view = view;
        this.netApi = netApi;
        // The presenter is handed to the view before the fields below are assigned, so during
        // setPresenter the view would still see them null or false.
        view.setPresenter(this);
        this.albumId = albumId;
        this.albumTitle = albumTitle;
        this.textbookGrade = textbookGrade;
        this.isPay = isPay;
        this.isFromShare = isFromShare;
        this.hasPurchased = hasPurchased;
    }

    @Override
    public boolean isSuccess() {
        return state == 4000;
    }

    @Override
    public FZCourseAlbum getAlbum() {
        return album;
    }

    @Override
    public List<FZICourseVideo> getDataList() {
        return dataList;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // The loading state is shown first; the request callbacks then switch the view to the
        // list, empty or error state.
        view.showLoading();
        offset = 0;
        dataList.clear();
        refresh();
        // Called as soon as refresh returns, whatever the request's outcome.
        view.enableSubscribe();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void addAlbum() {
        view.showProgress();
        // The request goes into mSubscriptions, the base presenter's container that also holds the
        // list requests.
        mSubscriptions.add(FZNetBaseSubscription.subscribeWithErrorHandler(
                netApi.addAlbum2Bag(albumId, isFromShare), new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        // The server's reply message is recorded as the click feedback before the
                        // events are posted.
                        setTrackAddAlbum(response.msg);
                        // album comes from the first-page load; if that has not succeeded yet,
                        // both events carry null.
                        EventBus.getDefault().post(new FZEventAddBook(album));
                        EventBus.getDefault().post(new FZEventLearning(album));
                        view.showToast(response.msg);
                        view.finishWithSuccess();
                        view.hideProgress();
                        view.finish();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        // Failures reported by the server and thrown errors both hide the progress
                        // indicator, so it never stays on screen after a failed add.
                        view.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideProgress();
                    }
                }));
    }

    /**
     * Uses only values passed to the constructor, so it works even when album was never loaded.
     * Any exception is swallowed so tracking cannot interrupt the add flow.
     */
    private void setTrackAddAlbum(String msg) {
        try {
            HashMap<String, Object> param = new HashMap<>();
            param.put("click_location", "添加教材");
            param.put("album_id", albumId);
            param.put("album_title", albumTitle);
            param.put("is_pay", isPay);
            param.put("textbook_grade", textbookGrade);
            param.put("click_feedback", msg);
            TrackDotUtils.track(param,"textbook_add_click");
        } catch (Exception e) {
            //nothing
        }
    }

    @Override
    public void refresh() {
        // With offset back at 0, getCourseAlbums takes the zip path and reloads the album header
        // along with the first page.
        offset = 0;
        dataList.clear();
        mSubscriptions.add(getCourseAlbums());
    }

    @Override
    public void loadMore() {
        // Requests the page at the current offset, which the previous successful load has
        // already advanced past the items it added.
        mSubscriptions.add(loadMoreCourseAlbums());
    }

    @Override
    public int getState() {
        return state;
    }

    /**
     * Fetches the page starting at the current offset; it relies on earlier successful loads
     * having advanced offset, and it does not touch the album header data.
     */
    private Disposable loadMoreCourseAlbums() {
        // The page size of 20 must match the offset += 20 step in AlbumListSubscriber, or pages
        // would overlap or skip items.
        return FZNetBaseSubscription.subscribe(
                netApi.getAlbumCourses(albumId, offset, 20), new AlbumListSubscriber());
    }

    /**
     * Builds the header and course requests, then subscribes to the zip when offset is 0 and to
     * the course request alone otherwise. Example: the first page returns 20 courses, so dataList
     * holds 20 and offset becomes 20; loadMore then asks for offset 20.
     */
    private Disposable getCourseAlbums() {
        Observable<FZResponse<FZCourseAlbum>> albumObservable =
                netApi.getAlbumDetailCourses(albumId, hasPurchased);
        Observable<FZResponse<List<FZCourse>>> observableCourse =
                netApi.getAlbumCourses(albumId, offset, 20);
        return FZNetBaseSubscription.subscribeWithErrorHandler(
                offset == 0 ? Observable.zip(albumObservable, observableCourse, new BiFunction<FZResponse<FZCourseAlbum>, FZResponse<List<FZCourse>>, FZResponse<List<FZCourse>>>() {
                    @Override
                    public FZResponse<List<FZCourse>> apply(FZResponse<FZCourseAlbum> courseAlbumResponse,
                                                            FZResponse<List<FZCourse>> listResponse) throws Exception {
                        // The header is stored as a side effect and only the course list is passed
                        // on. RxJava's zip emits only when both requests produce a value, so
                        // onSuccess never runs without album having been assigned.
                        album = courseAlbumResponse.data;
                        return listResponse;
                    }
                }) : observableCourse,
                new FZNetBaseSubscriber<FZResponse<List<FZCourse>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZCourse>> response) {
                        super.onSuccess(response);
                        // This check runs before offset is advanced below, so it is true only for
                        // the first page.
                        if (offset == 0) {
                            view.showAlbum(album);
                        }
                        List<FZCourse> addList = response.data;
                        if (!Utils.isListEmpty(addList)) {
                            for (FZCourse course : addList) {
                                // Free courses overwrite the tag from assignVideoTag with a fixed
                                // trial label. The load-more path uses view.getTrialTitle() and a
                                // different rule.
                                FZCourseTag.assignVideoTag(course);
                                if (course.isFree()) {
                                    course.setTag("免费试听");
                                }
                            }
                            dataList.addAll(addList);
                            // Runs after every non-empty page, so exposure tracking reports the
                            // whole accumulated list each time, not just the new page.
                            setPageTrack(FZCourseAlbumPresenter.this, album);
                            loaded = true;
                            view.showList(true);
                            offset += 20;
                        } else {
                            // An empty page with nothing loaded shows the empty state. An empty
                            // page after earlier pages calls showList(false) and leaves offset
                            // unchanged.
                            if (dataList.isEmpty()) {
                                view.showEmpty();
                            } else {
                                view.showList(false);
                            }
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        view.showError(error);
                        // A header from an earlier successful load is still shown even though this
                        // request failed.
                        if (album != null) {
                            view.showAlbum(album);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Thrown errors get a generic request-error string instead of a server
                        // message.
                        view.showError(view.getContext().getString(R.string.lib_childbase_common_request_error));
                    }
                });
    }

    /**
     * 设置埋点参数
     */
    private void setPageTrack(final FZCourseAlbumPresenter presenter,
                              FZCourseAlbum album) {
        // If album is null, the first access to album.id throws and the whole report, exposure
        // included, is silently skipped.
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("page_from", presenter.pageFrom + "");
            params.put("album_id", album.id + "");
            params.put("album_title", album.album_title + "");
            params.put("album_top_class", album.getClassTitle() + "");
            params.put("album_difficulty", album.dif_level + "");
            params.put("album_tag", album.tag + "");
            // Sent as a boolean, unlike the other values, which are converted to strings.
            params.put("album_is_free", album.isFree());
            if (!TextUtils.isEmpty(album.publish_name)) {
                params.put("press_name", album.publish_name + "");
            }
            //教材年级
            params.put("textbook_grade", album.dif_volume);
            StudyProviderManager.getInstance().mITrackProvider.track("album_page_browse", params);

            // A snapshot is taken so the background thread iterates a fixed list while later pages
            // keep appending to dataList.
            final List<FZICourseVideo> videos = new ArrayList<>(presenter.dataList);
            if (!videos.isEmpty()) {
                // 曝光埋点在子线程中逐条上报
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (FZICourseVideo video : videos) {
                                HashMap<String, Object> param = new HashMap<String, Object>();
                                param.put("nterbehavior", "曝光");
                                param.put("show_location", "专辑详情");
                                param.put("course_id", video.getId());
                                param.put("course_title", video.getTitle());
                                StudyProviderManager.getInstance().mITrackProvider.track("album_page_course", param);
                            }
                        } catch (Exception e) {
                        }
                    }
                }).start();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Handles load-more pages. It needs album to have been set by an earlier first-page load,
     * because the tagging loop calls album.isNeedBuy().
     */
    public class AlbumListSubscriber extends FZNetBaseSubscriber<FZResponse<List<FZCourse>>> {
        @Override
        public void onSuccess(FZResponse<List<FZCourse>> response) {
            super.onSuccess(response);
            List<FZCourse> addList = response.data;
            // A null list is treated the same as an empty one: the empty state if nothing is
            // loaded yet, otherwise showList(false) with offset unchanged.
            if (addList == null || addList.isEmpty()) {
                if (dataList.isEmpty()) {
                    view.showEmpty();
                } else {
                    view.showList(false);
                }
                return;
            }
            // The header is shown again with every non-empty page.
            view.showAlbum(album);
            for (FZCourse course : addList) {
                // A course gets the trial tag when it is free, or when it needs no purchase inside
                // an album that does. Example: a course that needs no purchase in a paid album is
                // tagged; a course that must be bought and is not free gets its tag cleared to "".
                if ((!course.isNeedBuy() && album.isNeedBuy()) || course.isFree()) {
                    course.setTag(view.getTrialTitle());
                } else {
                    course.setTag("");
                }
            }
            dataList.addAll(addList);
            // offset moves forward only after the courses are appended, so the next loadMore
            // starts right after them.
            offset += 20;
            loaded = true;
            view.showList(true);
        }

        @Override
        public void onFail(String error) {
            // Shows the server's error text and, if a header was loaded before, shows the header
            // again.
            view.showError(error);
            if (album != null) {
                view.showAlbum(album);
            }
        }
    }
}
