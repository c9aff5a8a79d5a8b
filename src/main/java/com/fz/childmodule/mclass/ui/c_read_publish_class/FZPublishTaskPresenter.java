/*
 * Holds the state for publishing a reading task and talks to the network model. The activity
 * builds it with the chosen pages, institution id, study time and book id, and it registers itself
 * on the view. subscribe loads the institution's class list for display. The fragment and the
 * class rows read and change selectedClasses and the start/end seconds directly. publishTask turns
 * the pages into a JSON book description, joins the selected ids and names, and sends the release.
 * On success it reports to the view and posts an event on the default EventBus. A submitting flag
 * blocks a second request while one is still pending.
 */
package com.fz.childmodule.mclass.ui.c_read_publish_class;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.eventbus.FZEventTask;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FZPublishTaskPresenter extends FZBasePresenter implements FZPublishTaskContract.Presenter {

    private FZPublishTaskContract.View view;
    public ClassModel classModel;
    /**
     * Keyed by the class id as a string. The class rows read and change this map, and the fragment
     * checks its size.
     */
    public Map<String, FZClassBean> selectedClasses;
    public List<FZClassBean> classes;
    private ArrayList<FZCollationData.BookBean.PageBean> pages;
    /**
     * Both values are in seconds, set by the fragment and sent as strings with the release.
     */
    public long startTime, endTime;
    private int studyTime;
    private String institutionId;
    private String bookId;
    /**
     * Set by buildClassIds, then passed to the success screen.
     */
    public String classNames;
    /**
     * True from the start of publishTask until its request succeeds or fails.
     */
    private boolean submitting;

    /**
     * Reused across calls, so publishTask clears it first.
     */
    public List<FZBookBean.PageId> pageIds = new ArrayList<>();

    public FZPublishTaskPresenter(FZPublishTaskContract.View view, ArrayList<FZCollationData.BookBean.PageBean> senterence, String insId, int time, String bId) {
        this.view = view;
        this.classModel = new ClassModel();
        this.pages = senterence;
        this.studyTime = time;
        this.institutionId = insId;
        this.bookId = bId;
        selectedClasses = new HashMap<>();
        // Called last so the view receives a presenter whose fields are all set.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        loadClasses();
    }

    private void loadClasses() {
        view.showProgress();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                classModel.getClassList(1, institutionId, 0, 100),
                new FZNetBaseSubscriber<FZResponse<List<FZClassBean>>>() {
                    @Override
                    public void onFail(String msg) {
                        view.hideProgress();
                    }

                    @Override
                    public void onSuccess(FZResponse<List<FZClassBean>> data) {
                        view.hideProgress();
                        // On a null or empty list, classes keeps its earlier value and an empty
                        // message is shown.
                        if (data.data != null && data.data.size() > 0) {
                            classes = data.data;
                            view.showClasses(classes);
                        } else {
                            view.showMessage("");  //加载班级为空，不显示提示语了
                        }
                    }
                }
        ));
    }

    @Override
    public void publishTask(String times, String desc) {
        // A tap while a release is pending does nothing.
        if (submitting) return;
        pageIds.clear();// 防止数组越变越大
        submitting = true;
        FZBookBean book = new FZBookBean();
        book.book_id = bookId;
        for (int i = 0; i < pages.size(); i++) {
            FZBookBean.PageId p = new FZBookBean.PageId();
            p.catalogue_id = pages.get(i).catalogue_id;
            p.page_id = pages.get(i).page_id;
            pageIds.add(p);
        }
        book.page = pageIds;
        // Gson writes fields under their own names, for example
        // {"book_id":"12","page":[{"catalogue_id":"3","page_id":"40"}]}.
        String data = new Gson().toJson(book);

        view.showProgress();
        // buildClassIds also sets classNames, which onSuccess reads, so it must run before the
        // request.
        String classIds = buildClassIds();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                classModel.releaseTask(classIds, institutionId, "", times, desc, startTime + "", endTime + "", "", "", data, 0),
                new FZNetBaseSubscriber<FZResponse<FZReleaseTaskSucBean>>() {
                    @Override
                    public void onFail(String msg) {
                        // The flag is reset so the user can try again.
                        submitting = false;
                        view.hideProgress();
                        super.onFail(msg);
                    }

                    @Override
                    public void onSuccess(FZResponse<FZReleaseTaskSucBean> data) {
                        super.onSuccess(data);
                        submitting = false;
                        view.hideProgress();
                        if (data.data != null) {
                            // endTime is in seconds and is multiplied by 1000 to give
                            // milliseconds.
                            view.showReleaseSuccess(data.data, classNames, endTime * 1000);
                        } else {
                            view.showReleaseSuccess(null, null, 0);
                        }
                        EventBus.getDefault().post(new FZEventTask(true));
                    }
                }
        ));
    }

    @Override
    public int getStudyTime() {
        return studyTime;
    }

    /**
     * Ids 7 and 9 named A and B give "7,9", with classNames set to "A;B". Order follows HashMap
     * iteration, not the order of selection. At least one class must be selected, or the substring
     * end becomes -1.
     */
    private String buildClassIds() {
        StringBuilder sbIds = new StringBuilder();
        StringBuilder sbNames = new StringBuilder();
        Collection<FZClassBean> values = selectedClasses.values();
        for (FZClassBean classBean : values) {
            sbIds.append(classBean.id + ",");
            sbNames.append(classBean.name + ";");
        }
        classNames = sbNames.substring(0, sbNames.length() - 1);
        String classIds = sbIds.substring(0, sbIds.length() - 1);
        return classIds;
    }

    @Override
    public Map<String, FZClassBean> getSelectedClasses() {
        return selectedClasses;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public ArrayList<FZCollationData.BookBean.PageBean> getPageBeans() {
        return pages;
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
