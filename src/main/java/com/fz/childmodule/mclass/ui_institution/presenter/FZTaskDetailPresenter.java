/*
 * Loads one student's task detail for a task and class, keeps it with its two lists for the view
 * to read through the contract getters, and can fill click-read items with book catalogue data.
 * The constructor registers with the view and captures the API and the current user, so loadData
 * can run any time after construction. Until the first successful load the getters return null or
 * empty lists. On success the lists are refilled and the optional book load is started. The view
 * is then told to show the data, and a completion status is tracked and stored.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import android.text.TextUtils;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.net.ClassApi;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui_institution.contract.FZTaskDetailContract;
import com.fz.childmodule.mclass.util.ClassSPUtil;
import com.fz.childmodule.mclass.util.ClickBookUtils2;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FZTaskDetailPresenter extends FZBasePresenter implements FZTaskDetailContract.Presenter {

    public final FZTaskDetailContract.View view;
    public String taskId;
    public String classId;
    public boolean needBookInfo;
    public User user;
    public FZStudentTaskDetail taskDetail;
    /**
     * These list instances are kept for the presenter's whole lifetime; loadData clears and
     * refills them, so a view holding the returned reference sees each new response.
     */
    public List<FZStudentTaskDetail.TaskDetail> taskDetailList = new ArrayList<>();
    public List<FZStudentTaskDetail.ClickReadItem> clickReadItemList = new ArrayList<>();

    public final ClassApi classApi;

    public FZTaskDetailPresenter(FZTaskDetailContract.View view, String taskId, String classId, boolean needBookInfo) {
        this.view = view;
        view.setPresenter(this);
        classApi = ClassNetManager.getInstance().api;
        this.taskId = taskId;
        this.classId = classId;
        this.needBookInfo = needBookInfo;
        // The user is captured once here, and loadData reads its uid from it for every request.
        this.user = ClassProviderManager.getInstance().getUser();
    }

    @Override
    public boolean isCompleted() {
        if (null == taskDetail) return false;
        return taskDetail.isTaskFreeGrade();
    }

    @Override
    public int getTaskCount() {
        // Falls back to 3 when nothing is loaded, the field is empty or it is not an integer; for
        // example "5" gives 5 and "abc" gives 3.
        if (null != taskDetail && !TextUtils.isEmpty(taskDetail.score_difficulty)){
            try {
                return Integer.parseInt(taskDetail.score_difficulty);
            }catch (Exception e){
                return 3;
            }
        }
        return 3;
    }

    @Override
    public FZStudentTaskDetail getTaskDetail() {
        return taskDetail;
    }

    @Override
    public String getTaskName() {
        return classId;
    }

    @Override
    public List<FZStudentTaskDetail.ClickReadItem> getClickReadItems() {
        return clickReadItemList;
    }

    @Override
    public boolean isReadable() {
        return needBookInfo;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public List<FZStudentTaskDetail.TaskDetail> getTaskDetails() {
        return taskDetailList;
    }

    @Override
    public void loadData() {
        FZNetBaseSubscription.subscribe(classApi.getStudentTaskDetail(taskId,
                user.getStringUid(),classId), new FZNetBaseSubscriber<FZResponse<FZStudentTaskDetail>>() {
            @Override
            public void onSuccess(FZResponse<FZStudentTaskDetail> response) {
                super.onSuccess(response);
                // Assigned before anything else uses it, because loadBookInfo and logTaskDetail
                // read this field or this response.
                taskDetail = response.data;
                taskDetailList.clear();
                taskDetailList.addAll(taskDetail.list);
                clickReadItemList.clear();
                clickReadItemList.addAll(taskDetail.task_lists);
                // The book load is asynchronous, so showData below runs before pictures and lesson
                // names are filled in; showMaterial signals when they are ready.
                if (needBookInfo){
                    //加载点读信息
                    loadBookInfo();
                }
                view.showData();
                logTaskDetail(response.data);
            }

            @Override
            public void onFail(String errMsg) {
                view.showErrorText(errMsg);
            }
        });
    }

    private void loadBookInfo(){
        ClickBookUtils2.getInstance().getBookData(
                getTaskDetail().book_info.id,
                getTaskDetail().book_info.json_url,
                new ClickBookUtils2.OnBookDataCallback() {
            @Override
            public void onError(String e3) {
            }

            @Override
            public void onBookData(FZMaterialJsonData materialJsonData) {
                // Each click-read item is matched to the first catalogue entry with the same
                // catalogue_id, and items with no match keep their earlier values. These item
                // objects are the same ones added to clickReadItemList, so the view's list sees
                // the changes.
                for (FZStudentTaskDetail.ClickReadItem item : taskDetail.task_lists){
                    for (FZMaterialJsonData.BookBean.CatalogueBean catalogueBean : materialJsonData.book.catalogue){
                        if (item.catalogue_id.equals(catalogueBean.catalogue_id)){
                            item.mPic = taskDetail.book_info.pic;
                            // For example, unit "Unit 1" and title "Hello" give "Unit 1\n- Hello".
                            item.mLessonName = catalogueBean.unit + "\n- " + catalogueBean.title;
                            break;
                        }
                    }
                }
                view.showMaterial(materialJsonData);
            }
        });
    }

    //打点:页面-已完成-未完成,  排列组合[仅出现2种情况]
    private void logTaskDetail(FZStudentTaskDetail taskDetail){
        try {
            HashMap<String, Object> map = new HashMap<>();
            // Task type "2" takes its status from the is_complete flag; any other type counts list
            // entries whose show_id is 0.
            if (taskDetail.task_type.equals("2")) {
                boolean isComplete = taskDetail.is_complete.equals("1");
                if (isComplete) {
                    map.put("page_status","没有未完成得活动");
                    ClassSPUtil.putValue(view.getContext(), "task_detail_complete_status","没有未完成得活动");
                } else {
                    ClassSPUtil.putValue(view.getContext(), "task_detail_complete_status","有未完成得活动");
                    map.put("page_status","有未完成得活动");
                }
            } else {
                // With an empty or null list it returns early, so no event is sent and no status
                // is stored.
                if (null == taskDetail.list || 0 == taskDetail.list.size()) return;

                int count = 0;
                for (int i = 0; i < taskDetail.list.size(); i++) {
                    //show_id 为 0 计为未完成
                    if (0 == taskDetail.list.get(i).show_id) {
                        count++;
                    }
                }
                if (0 == count){
                    map.put("page_status","没有未完成得活动");
                    ClassSPUtil.putValue(view.getContext(), "task_detail_complete_status","没有未完成得活动");
                } else {
                    ClassSPUtil.putValue(view.getContext(), "task_detail_complete_status","有未完成得活动");
                    map.put("page_status","有未完成得活动");
                }
            }

            // Both branches put the same label in the event map and store it under
            // task_detail_complete_status. Any exception while building or sending the event is
            // caught here, so it never reaches the network callback.
            ClassProviderManager.getInstance().mTrackProvider.track("my_homework_browse",map);
        }catch (Exception e){}
    }

}
