package com.fz.childmodule.mclass.ui.task_manager;

import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.bean.FZSearchResultCourse;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a task's courses for the task manager screen: edit mode and selection, removing the
 * selected courses and saving the courses picked on the chooser screen, each saved to the task
 * on the server.
 */
public class FZTaskManagerPresenter extends FZBasePresenter implements FZTaskManagerContract.IPresenter {
    public FZTaskManagerContract.IView view;
    public ClassModel model;
    public String taskId;
    public String insId;
    public List<FZICourseVideo> courses;
    public boolean editable;
    public boolean modified;

    public FZTaskManagerPresenter(FZTaskManagerContract.IView view, String taskId, String insId, ArrayList<FZTask.TaskCourse> taskCourses) {
        this.view = view;
        this.taskId = taskId;
        this.insId = insId;
        this.model = new ClassModel();
        this.courses = toCourseVideos(taskCourses);
        view.setPresenter(this);
    }

    private static List<FZICourseVideo> toCourseVideos(List<FZTask.TaskCourse> taskCourses) {
        List<FZICourseVideo> videos = new ArrayList<>();
        if (taskCourses != null) {
            for (FZTask.TaskCourse taskCourse : taskCourses) {
                FZSearchResultCourse course = new FZSearchResultCourse();
                course.id = taskCourse.course_id;
                course.title = taskCourse.course_name;
                course.pic = taskCourse.img;
                course.is_vip = taskCourse.is_vip;
                videos.add(course);
            }
        }
        return videos;
    }

    @Override
    public List<FZICourseVideo> getCourseList() {
        return courses;
    }

    @Override
    public List<FZICourseVideo> getCourseVideos() {
        return courses;
    }

    @Override
    public ArrayList<FZTask.TaskCourse> getTaskCourses() {
        ArrayList<FZTask.TaskCourse> taskCourses = new ArrayList<>();
        FZTask holder = new FZTask();
        for (FZICourseVideo video : courses) {
            FZTask.TaskCourse taskCourse = holder.new TaskCourse();
            taskCourse.course_id = video.getId();
            taskCourse.course_name = video.getTitle();
            taskCourse.img = video.getCover();
            taskCourse.is_vip = video.isVip() ? 1 : 0;
            taskCourses.add(taskCourse);
        }
        return taskCourses;
    }

    @Override
    public int getTaskCount() {
        return courses.size();
    }

    @Override
    public int getSelectedCount() {
        int count = 0;
        for (FZICourseVideo video : courses) {
            if (video.isSelected()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public String getTitle() {
        return "活动信息";
    }

    @Override
    public boolean isEditing() {
        return editable;
    }

    @Override
    public boolean isModified() {
        return modified;
    }

    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
        for (FZICourseVideo video : courses) {
            video.setIsCanSelect(editable);
            video.setIsSelected(false);
        }
        view.refreshList();
    }

    @Override
    public void setShowAll(boolean show) {
        setEditable(show);
    }

    @Override
    public void selectAll() {
        for (FZICourseVideo video : courses) {
            video.setIsSelected(true);
        }
        view.refreshList();
    }

    @Override
    public void toggleSelect(int position) {
        if (position < 0 || position >= courses.size()) {
            for (FZICourseVideo video : courses) {
                video.setIsSelected(false);
            }
        } else {
            FZICourseVideo video = courses.get(position);
            video.setIsSelected(!video.isSelected());
        }
        view.refreshList();
    }

    @Override
    public void setTaskPosition(int position) {
        toggleSelect(position);
    }

    @Override
    public void clearSelection() {
        toggleSelect(-1);
    }

    @Override
    public void submitCourseEdit() {
        final List<FZICourseVideo> kept = new ArrayList<>();
        for (FZICourseVideo video : courses) {
            if (!video.isSelected()) {
                kept.add(video);
            }
        }
        if (kept.size() == courses.size()) {
            view.showToast("还没有选择课程!");
            return;
        }
        view.showProgress();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.submitTaskCourses(taskId, joinIds(kept), ""), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                view.hideProgress();
                modified = true;
                courses.clear();
                courses.addAll(kept);
                if (courses.isEmpty()) {
                    view.showDeleteSuccess();
                } else {
                    setEditable(false);
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                view.hideProgress();
            }
        }));
    }

    @Override
    public void deleteCourses() {
        final List<FZICourseVideo> picked = new ArrayList<>(ModuleClassGlobalData.getInstance().selectedVideos);
        if (picked.isEmpty()) {
            return;
        }
        view.showProgress();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.submitTaskCourses(taskId, joinIds(picked), ""), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                view.hideProgress();
                modified = true;
                courses.clear();
                courses.addAll(picked);
                ModuleClassGlobalData.getInstance().reset();
                view.showAddSuccess();
                view.refreshList();
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                view.hideProgress();
            }
        }));
    }

    @Override
    public void refreshTasks() {
        deleteCourses();
    }

    private static String joinIds(List<FZICourseVideo> videos) {
        StringBuilder ids = new StringBuilder();
        for (FZICourseVideo video : videos) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(video.getId());
        }
        return ids.toString();
    }
}
