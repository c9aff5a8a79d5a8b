/*
 * Loads a student's custom dubbing task together with its scored recordings, then hands the merged
 * item list to the view. subscribe starts a chain of two requests. The task-detail request fills
 * taskDetail, taskDetails and workItems, and only when it succeeds does the report request run.
 * The report request copies scores, audio paths and per-word grades onto the items whose ids
 * match. The view gets the items once the report request ends, whether it succeeds or fails, and
 * the dubbing service made in the constructor is released in unsubscribe.
 */
package com.fz.childmodule.mclass.newClass.pages.customCubWorkDetail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZStudentPunchData;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui.task_detail.bean.TaskDetailReport;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.dub.DubServiceImpl;
import com.fz.lib.lib_grade.CommonGradeResult;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FZCustomDubDetailPresenter extends FZBasePresenter implements FZCustomDubDetailContract.Presenter {
    public String insId;
    public String taskId;
    /**
     * Created lazily by getWorkItems. The request callbacks write to this field directly, so it
     * must exist before they run.
     */
    public ArrayList<FZCustomDubWorkItem> workItems;
    public FZCustomDubDetailContract.View view = null;
    public FZStudentTaskDetail taskDetail;//任务
    /**
     * Emptied and refilled from the response list on each successful task-detail load.
     */
    public ArrayList<FZStudentTaskDetail.TaskDetail> taskDetails = new ArrayList<>();
    /**
     * Sent unchanged with the browse tracking event; nothing in this class adds entries to it.
     */
    public Map<String, Object> trackParams = new HashMap<>();
    public DubServiceImpl dubService;

    @Override
    public ArrayList<FZCustomDubWorkItem> getWorkItems() {
        if (workItems == null) {
            workItems = new ArrayList<>();
        }
        return workItems;
    }

    /**
     * The dubbing service is created and initialised here and released in unsubscribe, so the two
     * calls bracket the presenter's life.
     */
    public FZCustomDubDetailPresenter(FZCustomDubDetailContract.View view, boolean fromTask, String taskId, String insId) {
        new ClassModel();
        this.insId = insId;
        this.view = view;
        this.taskId = taskId;
        dubService = new DubServiceImpl();
        dubService.init();
    }

    @Override
    public FZStudentPunchData getPunchData() {
        FZStudentPunchData punchData = new FZStudentPunchData();
        // Call this only after the task-detail request has succeeded, since taskDetail is set
        // there and is null until then.
        punchData.share_logo = taskDetail.share_logo;
        punchData.share_title = taskDetail.share_title;
        punchData.share_desc = taskDetail.share_desc;
        punchData.share_url = taskDetail.share_url;
        return punchData;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        long time = System.currentTimeMillis();
        // Calling getWorkItems here makes sure the workItems field exists before the asynchronous
        // success callback appends to it.
        ArrayList<FZCustomDubWorkItem> workItems = getWorkItems();
        getTaskData();
    }

    private User getUser() {
        return ClassProviderManager.getInstance().getUser();
    }

    /**
     * 获取学生作业详情接口
     */
    private void getTaskData() {
        // Requests the task detail for the current user. On failure only the message is shown, and
        // the view receives no item list.
        FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getStudentTaskDetail(
                taskId, getUser().getStringUid(), ""), new FZNetBaseSubscriber<FZResponse<FZStudentTaskDetail>>() {
            @Override
            public void onFail(String msg) {
                view.showToast(msg);
            }

            @Override
            public void onSuccess(FZResponse<FZStudentTaskDetail> response) {
                taskDetail = response.data;
                taskDetails.clear();
                taskDetails.addAll(response.data.list);
                // New task_follow entries are appended to the existing work items rather than
                // replacing them.
                workItems.addAll(taskDetail.task_follow);
                // Each item records the total count and copies its own id to follow_detail_id. For
                // example, three items each get sum 3.
                for (FZCustomDubWorkItem item : workItems) {
                    item.sum = workItems.size();
                    item.follow_detail_id = item.id;
                }
                // The report request starts only after the items exist, because it matches report
                // details against them by id.
                getRecordAudio(FZCustomDubDetailPresenter.this);
                ClassProviderManager.getInstance().mTrackProvider.track("my_homework_browse", trackParams);
            }
        });
    }

    /**
     * 获得学生录音
     */
    private static void getRecordAudio(FZCustomDubDetailPresenter presenter) {
        presenter.getStuAudio();
    }

    private void getStuAudio() {
        final String sumTaskId = taskId;
        FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getStuWorkReport(sumTaskId, insId), new FZNetBaseSubscriber<FZResponse<TaskDetailReport>>() {
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // Even when the report fails the items are still shown, only without scores or
                // recordings.
                view.showWorkItems(workItems);
            }

            @Override
            public void onSuccess(FZResponse<TaskDetailReport> response) {
                // Each work item takes at most one report detail, matched by id. Items with no
                // match keep their existing fields.
                for (FZCustomDubWorkItem workItem : workItems) {
                    for (FZCustomDubWorkItem detail : response.data.details) {
                        if (workItem.id.equals(detail.id)) {
                            workItem.score = detail.score;
                            // The three averages come from the whole report and are parsed from
                            // strings, so every matched item gets the same accuracy, fluency and
                            // completion values.
                            workItem.accuracy = Integer.parseInt(response.data.avg_accuracy);
                            workItem.fluency = Integer.parseInt(response.data.avg_fluency);
                            workItem.completion = Integer.parseInt(response.data.avg_completion);
                            // The same user audio path fills both recordOriginalPath and
                            // stu_audio_path.
                            workItem.recordOriginalPath = detail.user_audio_path;
                            workItem.stu_audio_length = detail.user_audio_length;
                            workItem.stu_audio_path = detail.user_audio_path;

                            workItem.scoreGrade = new CommonGradeResult();
                            ArrayList<CommonGradeResult.Detail> details = new ArrayList<>();
                            // word_scores holds a JSON array of objects, each mapping a word to
                            // its score. When parsing yields null, scoreGrade is left without
                            // details.
                            JSONArray jsonArray = (JSONArray) JSON.parse(detail.word_scores);
                            if (jsonArray != null) {
                                for (int index = 0; index < jsonArray.size(); index++) {
                                    CommonGradeResult.Detail detail1 = new CommonGradeResult.Detail();
                                    JSONObject jsonObject = (JSONObject) jsonArray.get(index);
                                    // The word is the object's key; if an object has several keys,
                                    // the last one iterated wins. For example, {"apple":85} yields
                                    // word apple and score 85.
                                    for (Iterator iterator = jsonObject.keySet().iterator(); iterator.hasNext(); ) {
                                        String key = (String) iterator.next();
                                        detail1.word = key;
                                    }
                                    // The value is turned into text and then parsed, so numeric
                                    // and string scores both work. Text that is not an integer
                                    // throws NumberFormatException.
                                    detail1.score = Integer.parseInt("" + jsonObject.get(detail1.word));
                                    details.add(detail1);
                                }
                                workItem.scoreGrade.details = details;
                            }

                            // Stops scanning the report details once the matching one is found.
                            break;
                        }
                    }

                }
                view.showWorkItems(workItems);
            }
        });
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        if (dubService != null) {
            dubService.release();
        }
    }


    @Override
    public void onResume() {
    }

}
