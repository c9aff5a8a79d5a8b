/*
 * Publishes a homework task to the chosen classes. loadClasses fetches up to 100 classes,
 * preselects the one given at construction and hands the list to the view; the view edits
 * selectedClasses and the times through the getters and setters. submit then joins the selected
 * class ids, the globally selected course videos and the view's content into one release request,
 * reports the outcome to the view and the tracker, and broadcasts success on EventBus.
 */
package com.fz.childmodule.mclass.ui.publishwork;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.eventbus.FZEventTask;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FZReleaseTaskPresenter extends FZBasePresenter implements FZReleaseTaskContract.IPresenter {

    public FZReleaseTaskContract.IView view;
    /**
     * Class to preselect after loading; 0 means none is preselected.
     */
    private int selectedClassId;
    public ClassModel model;
    public List<FZClassBean> classList;
    /**
     * Selected classes keyed by the class id as a string, so selecting the same class twice keeps
     * one entry; being a HashMap, its iteration order decides the order of ids sent on submit.
     */
    public Map<String, FZClassBean> selectedClasses;
    /**
     * True while a release request is in flight; submit returns early while it is set, and both
     * callbacks clear it.
     */
    private boolean submitting;
    /**
     * Start and end times set by the view and sent as decimal strings; endTime is multiplied by
     * 1000 before it reaches onReleaseSuccess, so 1700 becomes 1700000.
     */
    public long startTime;
    public long endTime;
    /**
     * Filled by buildClassIds with the selected names joined by semicolons, for the success
     * callback.
     */
    public String selectedClassNames;
    private String classId;

    public FZReleaseTaskPresenter(FZReleaseTaskContract.IView view, int selectedClassId, String classId) {
        this.view = view;
        this.selectedClassId = selectedClassId;
        this.classId = classId;
        model = new ClassModel();
        selectedClasses = new HashMap<>();
        this.view.setPresenter(this);
    }

    @Override
    public void loadClasses() {
        view.showProgress();
        FZLogger.debug(TAG, "loadClazzs, 班级id == " + selectedClassId + "" +classId);
        // Requests the first page at offset 0 with page size 100, filtered by classId.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getClassList(1,classId,0,100), new FZNetBaseSubscriber<FZResponse<List<FZClassBean>>>() {
            @Override
            public void onFail(String error) {
                view.hideProgress();
                view.showError(error);
            }

            @Override
            public void onSuccess(FZResponse<List<FZClassBean>> response) {
                view.hideProgress();
                if (response.data != null && response.data.size() > 0) {
                    classList = response.data;
                    // Compares selectedClassId with each loaded class and stores the first match
                    // under its id string; no match leaves the selection unchanged.
                    if (selectedClassId != 0) {
                        for (FZClassBean clsBean : classList) {
                            if (selectedClassId == clsBean.id) {
                                selectedClasses.put("" + selectedClassId, clsBean);
                                break;
                            }
                        }
                    }
                    view.showClasses(classList);
                } else {
                    // A null or empty result is shown as an error with an empty message.
                    view.showError("");
                }
            }
        }));
    }

    @Override
    public void submit() {
        if (submitting) {
            return;
        }
        submitting = true;
        view.showProgress();
        // Must run before the request is built because it also fills selectedClassNames, which
        // onSuccess reads.
        String clsIds = buildClassIds(); //班级id

        // The course ids and course name come from ModuleClassGlobalData, so the videos must be
        // selected there before submit.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.releaseTask(clsIds, classId, getCourseIds(), "",
                view.getContent(), "" + startTime, "" + endTime, getCourseName(), "1", "", 0),
                new FZNetBaseSubscriber<FZResponse<FZReleaseTaskSucBean>>() {
                    @Override
                    public void onFail(String error) {
                        submitting = false;
                        view.hideProgress();
                        trackHomeworkClick(false);
                        super.onFail(error);
                    }

                    @Override
                    public void onSuccess(FZResponse<FZReleaseTaskSucBean> response) {
                        super.onSuccess(response);
                        submitting = false;
                        view.hideProgress();
                        trackHomeworkClick(true);
                        if (response.data != null) {
                            view.onReleaseSuccess(response.data, selectedClassNames, endTime * 1000L);
                        } else {
                            view.onReleaseSuccess(null, null, 0L);
                        }
                        // The event is posted after every successful response, even one without
                        // data.
                        EventBus.getDefault().post(new FZEventTask(true));
                    }
                }));
    }

    /**
     * Reports the submit outcome to the tracking provider; any exception thrown while building or
     * sending the event is caught and ignored, so tracking cannot interrupt the submit callbacks.
     */
    private void trackHomeworkClick(boolean isSuccess) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            String eventName = "make_homeword_click";
            FZLogger.debug(eventName);
            params.put("click_location", "");
            params.put("is_success", isSuccess);
            params.put("send_from", "app");
            ClassProviderManager.getInstance().mTrackProvider.track(eventName, params);
        } catch (Exception e) {

        }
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
    public void setStartTime(long time) {
        startTime = time;
    }

    @Override
    public void setEndTime(long time) {
        endTime = time;
    }

    /**
     * Joins selected ids with commas and names with semicolons, then drops the trailing separator:
     * ids 3 and 7 named A and B give "3,7" and "A;B", in map order. With no selection,
     * substring(0, -1) throws StringIndexOutOfBoundsException.
     */
    private String buildClassIds() {
        StringBuilder sbd = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (FZClassBean classBean : selectedClasses.values()) {
            sbd.append(classBean.id + ",");
            names.append(classBean.name + ";");
        }

        selectedClassNames = names.substring(0, names.length() - 1);
        return sbd.substring(0, sbd.length() - 1);
    }

    /*
     多个课程拼接对应课程 ID
     */
    private String getCourseIds() {
        // Uses the same trailing-comma trim as buildClassIds, so at least one selected video is
        // required; courses 12 and 15 give "12,15".
        StringBuffer sbd = new StringBuffer();
        for (FZICourseVideo course : ModuleClassGlobalData.getInstance().selectedVideos) {
            sbd.append(course.getId() + ",");
        }
        return sbd.substring(0, sbd.length() - 1);
    }

    String getCourseName() {
        return ModuleClassGlobalData.getInstance().tag;
    }

}
