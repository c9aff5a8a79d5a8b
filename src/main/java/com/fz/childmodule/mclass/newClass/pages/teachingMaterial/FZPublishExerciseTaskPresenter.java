package com.fz.childmodule.mclass.newClass.pages.teachingMaterial;

import android.text.TextUtils;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.bean.ForwardClassTime;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Publishes a picked set of textbook exercises to the teacher's classes. It loads the classes of
 * the institution, keeps which of them are ticked, and sends the exercises with the task times
 * and the remark.
 */
public class FZPublishExerciseTaskPresenter extends FZBasePresenter implements FZPublishExerciseTaskContract.Presenter {
    public FZPublishExerciseTaskContract.View view;
    public ClassModel model = new ClassModel();
    /** Every class of the institution; the ticked ones have isSelected set. */
    public List<FZClassBean> classList = new ArrayList<>();
    /** Kp and type keys and lists, used when the task goes out with the saved textbook choice. */
    public String courseKpKeys, courseKpLists, courseTypeKeys, courseTypeLists;
    /** The picked exercises as JSON, and how many there are. */
    public String exerciseInfos;
    public int exerciseCount;
    public String instituteId, materialId, gradeId, bookId, unitId, kpId, typeId;
    /** Guards against starting a second publish request while one is running. */
    public boolean submitting;

    public FZPublishExerciseTaskPresenter(FZPublishExerciseTaskContract.View view, String courseKpKeys, String courseKpLists,
                                          String courseTypeKeys, String courseTypeLists, String exerciseInfos, int exerciseCount,
                                          String instituteId, String materialId, String gradeId, String bookId, String unitId,
                                          String kpId, String typeId) {
        this.view = view;
        this.view.setPresenter(this);
        this.courseKpKeys = courseKpKeys;
        this.courseKpLists = courseKpLists;
        this.courseTypeKeys = courseTypeKeys;
        this.courseTypeLists = courseTypeLists;
        this.exerciseInfos = exerciseInfos;
        this.exerciseCount = exerciseCount;
        this.instituteId = instituteId;
        this.materialId = materialId;
        this.gradeId = gradeId;
        this.bookId = bookId;
        this.unitId = unitId;
        this.kpId = kpId;
        this.typeId = typeId;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        queryClasses();
    }

    /** Loads up to 100 classes of the institution; without an institution id the saved one is used. */
    private void queryClasses() {
        String institutionId = instituteId;
        if (TextUtils.isEmpty(institutionId)) {
            ForwardClassTime forwardClassTime = ModulePreferenceHelper.getInstance(view.getContext()).getForwardClassTime();
            institutionId = forwardClassTime == null ? null : forwardClassTime.instituteId;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.queryClasses(1, institutionId, 0, 100),
                new FZNetBaseSubscriber<FZResponse<List<FZClassBean>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZClassBean>> response) {
                        super.onSuccess(response);
                        if (Utils.isListEmpty(response.data)) {
                            return;
                        }
                        classList.clear();
                        classList.addAll(response.data);
                        view.showLoading();
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        view.showMessage(message);
                    }
                }));
    }

    /** The number of picked exercises. */
    @Override
    public int getSelectedIndex() {
        return exerciseCount;
    }

    /** Ticks or unticks the class at position clazzId of the list and redraws the list. */
    @Override
    public void selectClass(int clazzId, boolean isChecked) {
        if (clazzId < 0 || clazzId >= classList.size()) {
            return;
        }
        classList.get(clazzId).isSelected = isChecked;
        view.showLoading();
    }

    /** The ticked classes, the ones the task goes to. */
    @Override
    public List<FZClassBean> getAllClasses() {
        List<FZClassBean> checkedClasses = new ArrayList<>();
        for (FZClassBean classBean : classList) {
            if (classBean.isSelected) {
                checkedClasses.add(classBean);
            }
        }
        return checkedClasses;
    }

    /** Every class, ticked or not; the list the page shows. */
    @Override
    public List<FZClassBean> getSelectedClasses() {
        return classList;
    }

    /**
     * Sends the task to the ticked classes. With the page's own textbook ids (isWord true) they
     * are sent as given; otherwise the textbook saved in the preferences is used.
     */
    @Override
    public void releaseTask(String total, String exerciseId, boolean isWord) {
        if (submitting) {
            return;
        }
        List<FZClassBean> classes = getAllClasses();
        if (classes.isEmpty()) {
            view.showMessage("您还没有选择班级！");
            return;
        }
        StringBuilder ids = new StringBuilder();
        final StringBuilder names = new StringBuilder();
        for (FZClassBean classBean : classes) {
            if (ids.length() > 0) {
                ids.append(",");
                names.append(",");
            }
            ids.append(classBean.id);
            names.append(classBean.name);
        }
        submitting = true;
        FZNetBaseSubscriber<FZResponse<FZReleaseTaskSucBean>> subscriber = new FZNetBaseSubscriber<FZResponse<FZReleaseTaskSucBean>>() {
            @Override
            public void onSuccess(FZResponse<FZReleaseTaskSucBean> response) {
                super.onSuccess(response);
                submitting = false;
                view.onReleaseSuccess(response.data, names.toString());
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                submitting = false;
                view.showMessage(message);
            }
        };
        if (isWord) {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.publishTextbookExerciseTask(ids.toString(), instituteId,
                    materialId, gradeId, bookId, unitId, kpId, typeId, exerciseInfos, exerciseId, total), subscriber));
        } else {
            ForwardClassTime forwardClassTime = ModulePreferenceHelper.getInstance(view.getContext()).getForwardClassTime();
            if (forwardClassTime == null) {
                // No textbook saved yet: nothing to publish against.
                submitting = false;
                view.showMessage("请先选择教材");
                return;
            }
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.publishExerciseTask(ids.toString(), forwardClassTime,
                    courseKpKeys, courseKpLists, courseTypeKeys, courseTypeLists, exerciseInfos, exerciseId, total), subscriber));
        }
    }
}
