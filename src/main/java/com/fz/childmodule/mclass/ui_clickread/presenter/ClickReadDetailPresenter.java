/*
 * Loads a student's click-read task and fills a shared item list for the view in two network
 * stages. subscribe first fetches the task detail for the task, the current user and the book. It
 * stamps each item with the book cover, shows the remark and the content, then loads the book's
 * material JSON. Once the material arrives, fetchSlideName looks up each item's lesson name by
 * catalogue id and refreshes the view for each name it finds. A failure in either stage shows the
 * error state, and every request is added to the base presenter's mSubscriptions.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import android.text.TextUtils;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZClickReadBookInfo;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui_clickread.contract.ClickReadWorkContract;
import com.fz.childmodule.mclass.util.ClickBookUtils2;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClickReadDetailPresenter extends FZBasePresenter implements ClickReadWorkContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZMaterialJsonData materialData;
    public String bookId;
    public FZStudentTaskDetail taskDetail;
    public FZClickReadBookInfo bookInfo;
    /**
     * This is the one list instance handed out by getListData, so the later clear, addAll and
     * lesson-name updates change the list the view already holds instead of replacing it.
     */
    public List<FZStudentTaskDetail.ClickReadItem> listData = new ArrayList<>();
    public ClickReadWorkContract.View view;

    public String taskId;

    /**
     * Registers itself on the view before storing anything else, so the view can call back into
     * the getters; taskId and bookId are kept for the request made in subscribe.
     */
    public ClickReadDetailPresenter(ClickReadWorkContract.View view, String taskId, String bookId) {
        this.view = view;
        view.setPresenter(this);
        new ClassModel();
        this.taskId = taskId;
        this.bookId = bookId;
    }

    @Override
    public FZClickReadBookInfo getBookInfo() {
        return bookInfo;
    }

    @Override
    public String getBookId() {
        return bookId;
    }

    @Override
    public List<FZStudentTaskDetail.ClickReadItem> getListData() {
        return listData;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public void subscribe() {
        // When PatchProxy reports the call as supported, the redirected code has already handled
        // it and this body is skipped; the same check heads each callback and helper below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13703, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // The uid is read each time subscribe runs and is sent together with taskId and bookId.
        String uid = ClassProviderManager.getInstance().getUser().getStringUid();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getTaskDetailData(taskId, uid, bookId),
                new FZNetBaseSubscriber<FZResponse<FZStudentTaskDetail>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse<FZStudentTaskDetail> fzStudentTaskDetailFZResponse) {
                        if (PatchProxy.proxy(new Object[]{fzStudentTaskDetailFZResponse},
                                this, changeQuickRedirect, false, 13708, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The same response body also supplies book_info and task_lists for the
                        // steps below.
                        taskDetail = fzStudentTaskDetailFZResponse.data;
                        view.showIntro(taskDetail.remark);
                        // Clearing before addAll means a repeated subscribe replaces the items
                        // instead of appending a second copy of them.
                        listData.clear();
                        // fillBookPic writes onto the response items in place and returns that
                        // same list, so listData ends up holding the response's item objects.
                        listData.addAll(ClickReadDetailPresenter.this.fillBookPic(fzStudentTaskDetailFZResponse.data.book_info,
                                fzStudentTaskDetailFZResponse.data.task_lists));
                        // The content is shown here with pictures but without lesson names, which
                        // fetchSlideName fills in later.
                        view.showContent();
                        bookInfo = fzStudentTaskDetailFZResponse.data.book_info;
                        // The material fetch runs on Schedulers.io() and is observed on the main
                        // thread, so accept() and the error callback can touch the view.
                        mSubscriptions.add(ClickBookUtils2.getInstance()
                                .loadJsonData(bookInfo.id, bookInfo.json_url)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<FZMaterialJsonData>() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void accept(FZMaterialJsonData fzMaterialJsonData) throws Exception {
                                        if (PatchProxy.proxy(new Object[]{fzMaterialJsonData},
                                                this, changeQuickRedirect, false, 13710, new Class[]{FZMaterialJsonData.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        // Until this first succeeds, getMaterialJson returns null.
                                        materialData = fzMaterialJsonData;
                                        // Lesson names can only be looked up once the material is
                                        // in hand, so fetchSlideName is started from here and from
                                        // nowhere else.
                                        ClickReadDetailPresenter.this.fetchSlideName(fzMaterialJsonData);
                                    }
                                }, new Consumer<Throwable>() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        if (PatchProxy.proxy(new Object[]{throwable},
                                                this, changeQuickRedirect, false, 13712, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        // A material load error shows the same error state as a
                                        // failed task request, even though the item list is
                                        // already on screen.
                                        view.showError();
                                    }
                                }));
                    }

                    @Override
                    public void onFail(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect,
                                false, 13709, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onFail(msg);
                        // super.onFail runs first, so the base subscriber still handles msg before
                        // the view switches to its error state.
                        view.showError();
                    }
                }));
    }

    @Override
    public FZMaterialJsonData getMaterialJson() {
        return materialData;
    }

    /**
     * Starts a separate slide-name request for each item in listData, each on io and observed on
     * the main thread. With N items there are N requests and up to N showContent calls, arriving
     * in any order.
     */
    private void fetchSlideName(FZMaterialJsonData materialData) {
        if (PatchProxy.proxy(new Object[]{materialData}, this, changeQuickRedirect, false, 13705, new Class[]{FZMaterialJsonData.class}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < listData.size(); i++) {
            // The item is captured as final so that each callback writes onto its own item, not
            // onto whatever the loop index points at when the result arrives.
            final FZStudentTaskDetail.ClickReadItem clickReadItem = listData.get(i);
            mSubscriptions.add(ClickBookUtils2.getInstance()
                    .getSlideName(materialData, clickReadItem.catalogue_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void accept(String s) throws Exception {
                            if (PatchProxy.proxy(new Object[]{s}, this,
                                    changeQuickRedirect, false, 13714, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // A null or empty name leaves the item's mLessonName unchanged and
                            // skips the refresh.
                            if (TextUtils.isEmpty(s)) {
                                return;
                            }
                            clickReadItem.mLessonName = s;
                            view.showContent();
                        }
                    }));
        }
    }

    // Gives every item the book's cover picture.
    private List<FZStudentTaskDetail.ClickReadItem> fillBookPic(FZClickReadBookInfo bookInfo, List<FZStudentTaskDetail.ClickReadItem> data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bookInfo, data}, this, changeQuickRedirect, false, 13704, new Class[]{FZClickReadBookInfo.class, List.class}, List.class);
        if (result.isSupported) {
            return ((List) result.result);
        }
        // Sets mPic in place and returns the list it was given, so with three items all three get
        // bookInfo.pic, and an empty list comes back unchanged.
        for (int i = 0; i < data.size(); i++) {
            FZStudentTaskDetail.ClickReadItem clickReadItem = data.get(i);
            clickReadItem.mPic = bookInfo.pic;
        }
        return data;
    }
}
