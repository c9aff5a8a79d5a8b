/*
 * Presenter for publishing a reading task for the selected book pages. subscribe() triggers
 * loadData, which fetches the institution's classes into classList. The selected classes live in
 * classMap, which is handed out through getClassMap and getSelectedClasses. The start and end
 * times are set through setStartTime and setEndTime. publishTask reads the selected tracks from
 * pages and joins the chosen class ids. It then sends one release request and, on success, reports
 * the result to the view and posts an FZEventTask on EventBus. The submitting flag blocks a second
 * publish while one is in flight.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import android.text.TextUtils;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.FZBookBean;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.eventbus.FZEventTask;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui_clickread.contract.FZPublishTaskContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Function: 发布读书任务
 */
public class FZPublishTaskPresenter extends FZBasePresenter implements FZPublishTaskContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZPublishTaskContract.View view;
    public ClassModel                 model;
    /**
     * Selected classes keyed by string. This object itself is returned by the getters, so whatever
     * is put into it is what getClassIds later joins.
     */
    public Map<String, FZClassBean> classMap;
    public List<FZClassBean> classList;
    public int                              gradeLevel;
    public String                           institutionId;//机构id
    public ArrayList<FZMaterialJsonData.BookBean.PageBean> pages;//选中的内容
    public String                           bookId;//书本id
    public boolean                          submitting;//是否正在提交，不允许连续点击
    public long                             startTime;//选中任务发布开始时间
    public long                             finishTime;//选中任务发布结束时间
    /**
     * Reused across publishTask calls, so each call clears it before rebuilding.
     */
    public List<FZBookBean.PageId> pageIds = new ArrayList<>();//提交到服务器的数据=gson(bookId, PageId)
    public String                           classNames;//班级名称

    public FZPublishTaskPresenter(FZPublishTaskContract.View view,
                                  ArrayList<FZMaterialJsonData.BookBean.PageBean> pages,
                                  String institutionId, int gradeLevel, String bookId) {
        this.view = view;
        model = new ClassModel();
        this.pages = pages;
        this.gradeLevel = gradeLevel;
        this.institutionId = institutionId;
        this.bookId = bookId;
        classMap = new HashMap<>();
        // Registered last, so every field is already set if the view calls back into the presenter
        // at once.
        this.view.setPresenter(this);
    }

    /**
     * 发布任务
     */
    @Override
    public void publishTask(int type, String times, String text) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), times, text}, this, changeQuickRedirect, false, 13849,
                new Class[]{int.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // A publish is already in flight. The flag is only reset in the request's onFail or
        // onSuccess.
        if (submitting) {
            return;
        }
        pageIds.clear();
        submitting = true;
        FZBookBean fzBookBean = new FZBookBean();
        fzBookBean.book_id = bookId;
        // Builds one PageId per page, but only pages with at least one selected track are added to
        // pageIds.
        for (int i = 0; i < pages.size(); i++) {
            FZBookBean.PageId pageId = new FZBookBean.PageId();
            pageId.catalogue_id = pages.get(i).catalogue_id;
            pageId.page_id = pages.get(i).page_id;
            if (!Utils.isListEmpty(pages.get(i).track)) {
                // Starts empty so the selected track ids can be appended. A page whose track list
                // is empty keeps its unset track_id.
                pageId.track_id = "";
                for (int j = 0; j < pages.get(i).track.size(); j++) {
                    if (pages.get(i).track.get(j).isSelect) {
                        pageId.track_id = CommonHelper.appendTwoString(new StringBuilder().append(pageId.track_id)
                                ,pages.get(i).track.get(j).track_id
                                , ",");
                    }
                }
            }
            // TextUtils.isEmpty treats null and "" alike, so pages with no track list or no
            // selected track are dropped here.
            if (!TextUtils.isEmpty(pageId.track_id)) {
                if (pageId.track_id.endsWith(",")) {
                    pageId.track_id = CommonHelper.substringFromEnd(pageId.track_id, 1, 0);
                }
                pageIds.add(pageId);
            }
        }
        fzBookBean.page = pageIds;
        Gson gson = new Gson();
        //需要发布的内容
        String pageIdsStr = gson.toJson(fzBookBean);
        view.showProgress();
        // Also sets classNames, which is why it runs before the request: onSuccess reads
        // classNames when reporting.
        String classIds = getClassIds();
        // Times are sent as decimal strings built from the longs; pageIdsStr is the Gson JSON of
        // book_id plus the filtered pages.
        Observable<FZResponse<FZReleaseTaskSucBean>> observable = model.releaseTask(
                classIds,
                institutionId,
                "",
                times,
                text,
                CommonHelper.appendLongString(new StringBuilder(), startTime, ""),
                CommonHelper.appendLongString(new StringBuilder(), finishTime, ""),
                "",
                "2",//点读任务
                pageIdsStr,
                type);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable,
                new FZNetBaseSubscriber<FZResponse<FZReleaseTaskSucBean>>() {
                    @Override
                    public void onFail(String message) {
                        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 13853,
                                new Class[]{String.class}, void.class).isSupported) {
                            return;
                        }
                        // Cleared on failure too, so the user can try publishing again.
                        submitting = false;
                        view.hideProgress();
                        super.onFail(message);
                    }

                    @Override
                    public void onSuccess(FZResponse<FZReleaseTaskSucBean> result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 13854,
                                new Class[]{FZResponse.class}, void.class).isSupported) {
                            return;
                        }
                        super.onSuccess(result);
                        submitting = false;
                        view.hideProgress();
                        // Without data, the view still gets a success call, but with null details
                        // and a zero deadline.
                        if (result.data != null) {
                            view.showPublishSuccess(result.data, classNames, view.getTaskDeadline());
                        } else {
                            view.showPublishSuccess(null, null, 0);
                        }
                        // Posted on every successful release, whether or not data came back.
                        EventBus.getDefault().post(new FZEventTask(true));
                    }
                }));
    }

    /**
     * 获取班级id
     */
    private String getClassIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13850,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Joins ids in HashMap iteration order, with a comma after each. The final character
            // is then cut, so ids 3 and 7 give "3,7" or "7,3". The names builder has its last
            // character dropped the same way.
            String ClassIds = "";
            StringBuilder strId = new StringBuilder(ClassIds);
            StringBuilder strName = new StringBuilder();
            for (String key : classMap.keySet()) {
                FZClassBean FZClassBean = classMap.get(key);
                strId.append(FZClassBean.id + ",");//班级id
                CommonHelper.appendToOtherBuilder(new StringBuilder(), FZClassBean.name, "", strName);
            }
            classNames = strName.substring(0, strName.length() - 1);
            ClassIds = strId.substring(0, strId.length() - 1);
            return ClassIds;
        }
    }

    @Override
    public void setEndTime(long endTime) {
        finishTime = endTime;
    }

    @Override
    public ArrayList<FZMaterialJsonData.BookBean.PageBean> getSelectedPages() {
        return pages;
    }

    @Override
    public int getClassCount() {
        return gradeLevel;
    }

    @Override
    public Map<String, FZClassBean> getSelectedClasses() {
        return classMap;
    }

    @Override
    public Map<String, FZClassBean> getClassMap() {
        // Returns the same live map as getSelectedClasses.
        return classMap;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return finishTime;
    }


    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13847, new Class[0], void.class).isSupported) {
            return;
        }
        super.subscribe();
        // Runs after the base subscribe, so the class list is fetched each time the presenter is
        // subscribed.
        loadData();
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13848, new Class[0], void.class).isSupported) {
            return;
        }
        view.showProgress();
        // Added to mSubscriptions so the base presenter can manage it; the response goes to
        // FZPublishTaskPresenter$1.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.queryClasses(1, institutionId, 0, 100), new FZPublishTaskPresenter$1(this)));
    }
}
