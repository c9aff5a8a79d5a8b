/*
 * Presenter for publishing a homework task to classes of an institution. It loads the
 * institution's classes into classList and lets the view toggle each class's selection. On submit
 * it sends one publish request with the selected class ids, the course ids expanded from the
 * globally selected videos, and the global tag. The view is bound in the constructor, and each
 * network call is added to the inherited mSubscriptions. Submission is blocked while a request is
 * in flight or when more than 100 course entries are selected, and each outcome is reported
 * through a tracking event.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import android.text.TextUtils;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.bean.FZAlbumCourse;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZDubbingCourseBean;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.bean.FZTaskCourseListBean;
import com.fz.childmodule.mclass.data.bean.SrtSearchResult;
import com.fz.childmodule.mclass.data.eventbus.FZEventTask;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui_institution.contract.FZPublishInsWorkContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FZPublishInsWorkPresenter extends FZBasePresenter implements FZPublishInsWorkContract.IPresenter {

    public FZPublishInsWorkContract.IView view;
    public String insId;
    /**
     * True from the moment a publish request is sent until either callback runs; submit ignores
     * calls while it is set.
     */
    public boolean isRequesting;
    /**
     * Read by the view's adapter through getClassList; loadClasses refills it in place, so the
     * adapter keeps the same list reference.
     */
    public List<FZClassBean> classList = new ArrayList<>();

    public ClassModel classModel;

    public FZPublishInsWorkPresenter(FZPublishInsWorkContract.IView view, final String insId) {
        this.view = view;
        this.insId = insId;

        classModel = new ClassModel();
        new HashMap<>();
        // Runs last, after classModel exists, so the view is handed a presenter that is already
        // set up.
        this.view.setPresenter(this);
    }

    @Override
    public List<FZClassBean> getClassList() {
        return classList;
    }

    @Override
    public void loadClasses() {
        view.showProgress();
        CommonHelper.logBuilderString(CommonHelper.newBuilderOf("loadClazzs, mInsId == "), insId, TAG);

        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.queryClasses(1, insId, 0, 100),
                new FZNetBaseSubscriber<FZResponse<List<FZClassBean>>>() {
                    @Override
                    public void onFail(String msg) {
                        view.hideProgress();
                        view.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(FZResponse<List<FZClassBean>> response) {
                        view.hideProgress();
                        // An empty result keeps the previous classList instead of clearing it and
                        // only shows a message.
                        if (!Utils.isListEmpty(response.data)) {
                            classList.clear();
                            classList.addAll(response.data);
                            view.refreshClassAdapter();
                        } else {
                            view.showMessage("");
                        }
                    }
                }));
    }

    @Override
    public void setSelected(int pos, boolean isChecked) {
        // pos must be a valid index into classList; the flag set here is what getSelectedIds and
        // getSelectedNames later read.
        classList.get(pos).isSelected = isChecked;
        view.refreshClassAdapter();
    }

    @Override
    public void submit(final String title, final int scoreSet, String remarks) {
        // getCourseIds returns null only when the expanded course list has more than 100 entries.
        // This check runs before isRequesting is set, so a rejected submit leaves the guard clear.
        if (getCourseIds() == null) {
            view.showToast("所选视频超出，请最多选择100个");
            return;
        }

        // Drops repeat taps while a publish is in flight; both callbacks below reset the flag.
        if (isRequesting) {
            return;
        } else {
            isRequesting = true;
        }

        view.showProgress();
        // getCourseIds is evaluated a second time here, rebuilding the string from the current
        // global selection.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.publishCoursePlan(
                insId, getSelectedIds(), getCourseIds(), getWorkTitle(), title, scoreSet, remarks),
                new FZNetBaseSubscriber<FZResponse<FZReleaseTaskSucBean>>() {
                    @Override
                    public void onFail(String msg) {
                        // The flag is reset before anything else so a failed publish can be
                        // retried.
                        isRequesting = false;
                        view.hideProgress();
                        trackMakeHomework(FZPublishInsWorkPresenter.this, false, scoreSet);
                        super.onFail(msg);
                    }

                    @Override
                    public void onSuccess(FZResponse<FZReleaseTaskSucBean> response) {
                        super.onSuccess(response);
                        isRequesting = false;
                        view.hideProgress();
                        trackMakeHomework(FZPublishInsWorkPresenter.this, true, scoreSet);

                        if (response.data != null) {
                            // Selected class names are read from classList at response time,
                            // together with the view's first task end time.
                            view.onReleaseSucceeded(response.data, getSelectedNames(), view.getFirstTaskEndTime());
                        } else {
                            view.onReleaseSucceeded(null, null, 0);
                        }

                        // Posted after every successful response, whether or not data came back,
                        // to any FZEventTask subscriber.
                        EventBus.getDefault().post(new FZEventTask(true));
                    }
                }));
    }

    /**
     * The presenter argument is not read. The set value picks a score-setting label for cases 1,
     * 2, 4 and 5, with a default for all others. Any exception while building or sending the event
     * is swallowed, so tracking cannot break the submit callbacks.
     */
    public static void trackMakeHomework(FZPublishInsWorkPresenter presenter, boolean isSuccess, int set) {
        String scoreSet;

        switch (set) {
            case 1: scoreSet = ""; break;
            case 2: scoreSet = ""; break;
            case 4: scoreSet = ""; break;
            case 5: scoreSet = ""; break;
            default: scoreSet = ""; break;
        }

        try {
            HashMap<String, Object> data = new HashMap<>();

            FZLogger.debug("make_homeword_click");

            data.put("click_location", "");
            data.put("is_success", isSuccess);
            data.put("send_from", "app");
            data.put("score_setting", scoreSet);

            ClassProviderManager.getInstance().mTrackProvider.track("make_homeword_click", data);
        } catch (Exception e) {
        }
    }

    /**
     * Builds a comma-separated list from ModuleClassGlobalData's selectedVideos. Each id is
     * repeated classCount times for the four bean types checked below and once for any other type.
     * If classCount fails to parse, end stays 1. Example: id A with classCount "3" and id B with
     * "x" give "A,A,A,B" and a count of 4. A classCount of 0 or less adds nothing for that course.
     */
    public final String getCourseIds() {
        StringBuffer sb = new StringBuffer();
        int count = 0;
        for (FZICourseVideo course: ModuleClassGlobalData.getInstance().selectedVideos) {
            // each course id is repeated once per class it contains
            int end = 1;
            try {
                if (course instanceof SrtSearchResult) {
                    end = Integer.parseInt(((SrtSearchResult) course).classCount);
                } else if (course instanceof FZTaskCourseListBean) {
                    end = Integer.parseInt(((FZTaskCourseListBean) course).classCount);
                } else if (course instanceof FZAlbumCourse) {
                    end = Integer.parseInt(((FZAlbumCourse) course).classCount);
                } else if (course instanceof FZDubbingCourseBean) {
                    end = Integer.parseInt(((FZDubbingCourseBean) course).classCount);
                }
            } catch (Exception e) {
                FZLogger.info(e.toString());
            }
            for (int i = 0; i < end; i++) {
                count++;
                sb.append(course.getId() + ",");
            }
        }

        // Returns null when the count is over 100, an empty string when nothing was appended, and
        // otherwise the list without its trailing comma.
        if (count > 100) return null;
        if (sb.length() == 0) return "";

        return sb.substring(0, sb.length() - 1);
    }

    /**
     * The publish request takes this global tag as its work title, separately from the title
     * argument passed to submit.
     */
    private String getWorkTitle() {
        return ModuleClassGlobalData.getInstance().tag;
    }

    /**
     * 获取选中的班级ID
     * @return
     */
    @Override
    public String getSelectedIds() {
        // Returns null when no class is selected; otherwise the comma-terminated id string is
        // passed to CommonHelper.substringFromStart.
        StringBuffer sb = new StringBuffer();
        for (FZClassBean bean : classList) {
            if (bean.isSelected) {
                sb.append(bean.id + ",");
            }
        }
        String ids = sb.toString();
        return TextUtils.isEmpty(ids) ? null : CommonHelper.substringFromStart(ids, -1, 0);
    }

    /**
     * 获取选中的班级名字
     * @return
     */
    private String getSelectedNames() {
        // Joins the names of the selected classes in classList order and drops the trailing comma;
        // returns null when none is selected.
        StringBuffer sb = new StringBuffer();
        for (FZClassBean bean : classList) {
            if (bean.isSelected) {
                sb.append(bean.name +  ",");
            }
        }
        String ids = sb.toString();
        return TextUtils.isEmpty(ids) ? null :
                ids.substring(0, ids.length() - 1);
    }
}
