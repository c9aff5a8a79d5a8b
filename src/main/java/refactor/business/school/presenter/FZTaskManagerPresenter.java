/*
 * Manages the course list of one existing task while a teacher edits it. The teacher can remove
 * the selected course or replace the list with courses picked in the shared CourseSelector. The
 * constructor converts the task's TaskCourse entries into FZHomeWrapper.Course items held in
 * courses, and getTaskCourses converts them back. setEdit and setSeletedPosition set per-item
 * flags and ask the view to redraw. updateTask sends a comma-separated id string for the task and,
 * on success, applies the same change to courses, clears the selector and sends the
 * BROADCAST_EDIT_COURSE_SUCCESS broadcast through the app context. addedCourses switches one
 * updateTask call into add mode.
 */
package refactor.business.school.presenter;

import android.content.Intent;

import com.welvonor.publicutils.BroadcastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import refactor.AppContext;
import refactor.CourseSelector;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.school.contract.FZTaskManagerContract;
import refactor.business.school.model.TaskManagerModel;
import refactor.business.school.model.bean.FZTask;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZTaskManagerPresenter extends FZBasePresenter implements FZTaskManagerContract.IPresenter {
    FZTaskManagerContract.TaskManagerView iView;
    TaskManagerModel model;
    /**
     * -1 means nothing is selected; in delete mode updateTask leaves out the id at this index and
     * removes that item on success.
     */
    int seletedPosition = -1;//默认没选中
    /**
     * Set after any successful save and never reset here, so once true it stays true for this
     * presenter.
     */
    boolean isEdited;//是否曾编辑过
    String taskId;
    List<FZICourseVideo> courses;
    /**
     * Reset to false after every response, success or failure, so add mode lasts only one request.
     */
    boolean isAdd;//是否正在添加课程

    public FZTaskManagerPresenter(FZTaskManagerContract.TaskManagerView iView, String taskId, ArrayList<FZTask.TaskCourse> taskCourses) {
        this.iView = iView;
        this.iView.setPresenter(this);
        model = new TaskManagerModel();
        this.taskId = taskId;
        courses = getFZICourseVideos(taskCourses);
    }

    /**
     * 修改作业中课程（包括添加和删除课程）
     */
    @Override
    public void updateTask() {
        iView.showLoading();
        StringBuffer temp = new StringBuffer();
        // Default id string, used when delete mode has only one course and the loop below is
        // skipped.
        String tempStr = "0";
        if (isAdd) {//直接用CourseSelector中保存的课程
            for (FZICourseVideo value : CourseSelector.getInstance().getSelectedMap().values()) {
                // Ids are appended in the map's iteration order with a trailing comma, for example
                // ids 5 and 9 give "5,9,".
                temp.append(value.getId() + ",");
            }
            // Dropping the last character removes the trailing comma: "5,9," becomes "5,9".
            tempStr = temp.substring(0, temp.length() - 1).trim();
        } else {
            if (courses.size() > 1) {//删除这条课程，courses的课程数>1才可以删除
                for (int i = 0; i < courses.size(); i++) {
                    // With course ids 3, 4, 7 and seletedPosition 1 the string becomes "3,7"; a
                    // position of -1 matches no index and keeps every id.
                    if (i != seletedPosition) {
                        temp.append(courses.get(i).getId() + ",");
                    }
                }
                tempStr = temp.substring(0, temp.length() - 1).trim();
            }
        }
        mSubscriptions.add(RequestHelper.request(model.saveTaskCourses(taskId, tempStr),
                new ResponseCallback<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        iView.hideLoading();
                        // In add mode the saved set equals the selector's courses, so courses is
                        // replaced by them and edit mode is turned off.
                        if (isAdd) {
                            Collection<FZICourseVideo> values = CourseSelector.getInstance().getSelectedMap().values();
                            courses.clear();
                            courses.addAll(values);
                            setEdit(false);
                        } else {
                            // Removes by index, matching the id left out when the string was
                            // built.
                            courses.remove(seletedPosition);
                        }
                        // Selection, edit record, add mode and the shared selector are all updated
                        // before the broadcast, so the next updateTask starts with no selection in
                        // delete mode.
                        seletedPosition = -1;
                        isEdited = true;
                        iView.notifyDataChanged();
                        isAdd = false;
                        CourseSelector.getInstance().clearSelected();
                        BroadcastUtils.sendBroadcast(AppContext.getContext(), new Intent("BROADCAST_EDIT_COURSE_SUCCESS"));
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        iView.hideLoading();
                        // On failure courses and the selection stay as they were, but add mode
                        // ends and the selector is emptied, so the picked courses must be chosen
                        // again.
                        isAdd = false;
                        CourseSelector.getInstance().clearSelected();
                    }
                }));
    }

    @Override
    public int getSeletedPosition() {
        return seletedPosition;
    }

    @Override
    public void setSeletedPosition(int position) {
        // Counts through the list so that only the item at position is marked selected and every
        // other item is cleared; a position outside the list, such as -1, clears all.
        seletedPosition = position;
        int temp = 0;
        for (FZICourseVideo courseVideo : courses) {
            if (temp == position) {
                courseVideo.setIsSelected(true);
            } else {
                courseVideo.setIsSelected(false);
            }
            temp++;
        }
        iView.notifyDataChanged();
    }

    @Override
    public List<FZICourseVideo> getCourses() {
        return courses;
    }

    @Override
    public void setEdit(boolean b) {
        // Both branches clear isSelected and differ only in isCanSelect, which is true while
        // editing; seletedPosition itself is not changed here.
        if (b) {
            for (FZICourseVideo video : courses) {
                video.setIsCanSelect(true);
                video.setIsSelected(false);
            }
        } else {
            for (FZICourseVideo video : courses) {
                video.setIsCanSelect(false);
                video.setIsSelected(false);

            }
        }
        iView.notifyDataChanged();
    }

    public ArrayList<FZICourseVideo> getFZICourseVideos(List<FZTask.TaskCourse> taskCourses) {
        ArrayList<FZICourseVideo> courseVideos = new ArrayList<>();
        // A null or empty input gives an empty list, so courses is not null after construction.
        if (taskCourses != null && taskCourses.size() > 0) {
            for (FZTask.TaskCourse taskCourse : taskCourses) {
                FZHomeWrapper.Course course = new FZHomeWrapper.Course();
                course.id = taskCourse.course_id;
                course.pic = taskCourse.img;
                course.title = taskCourse.course_name;
                // Any is_vip of 1 or more counts as VIP; getTaskCourses writes it back as exactly
                // 1 or 0, so 2 becomes 1.
                course.setIsVipCourse(taskCourse.is_vip >= 1);
                courseVideos.add(course);
            }
        }
        return courseVideos;
    }

    @Override
    public ArrayList<FZTask.TaskCourse> getTaskCourses() {
        ArrayList<FZTask.TaskCourse> taskCourses = new ArrayList<>();
        if (courses != null && courses.size() > 0) {
            for (FZICourseVideo courseVideo : courses) {
                // An FZTask instance is created only to call newTaskCourse.
                FZTask.TaskCourse taskCourse = new FZTask().newTaskCourse();
                taskCourse.course_id = courseVideo.getId();
                taskCourse.img = courseVideo.getCover();
                taskCourse.course_name = courseVideo.getTitle();
                taskCourse.is_vip = courseVideo.isVipCourse() ? 1 : 0;
                taskCourses.add(taskCourse);
            }
        }
        return taskCourses;
    }

    /**
     * 添加课程
     */
    @Override
    public void addedCourses() {
        // Setting isAdd first makes updateTask send the CourseSelector's ids instead of deleting
        // the selected course.
        isAdd = true;
        updateTask();
    }

    @Override
    public boolean isEdited() {
        return isEdited;
    }

}
