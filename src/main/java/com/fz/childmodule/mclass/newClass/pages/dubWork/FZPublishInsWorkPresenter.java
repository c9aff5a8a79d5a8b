/*
 * Lets the user pick classes and publish the globally selected videos to them as one dubbing task.
 * loadClasses fills the shared classes list, setSelected flips entries in it, and publish joins
 * the selected class ids and the video ids into a single ClassModel request. The requesting flag
 * blocks a second publish until the first one reports success or failure. Every method checks
 * PatchProxy.proxy first. When it reports isSupported, the body is skipped and its result, if any,
 * is returned.
 */
package com.fz.childmodule.mclass.newClass.pages.dubWork;

import android.text.TextUtils;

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
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FZPublishInsWorkPresenter extends FZBasePresenter implements FZPublishInsWorkContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZPublishInsWorkContract.IView view;
    public ClassModel model;
    /**
     * Backing list that getClasses hands out. loadClasses replaces its contents in place and
     * setSelected edits entries by index, so the view keeps working on this same list object.
     */
    public List<FZClassBean> classes = new ArrayList<>();
    /**
     * Set to an empty string in the constructor and passed as-is to queryClasses and
     * publishCoursePlan. Nothing in this class changes it afterwards.
     */
    public String insId;
    /**
     * True from the moment a publish request starts until its onSuccess or onFail runs.
     */
    public boolean requesting;

    public FZPublishInsWorkPresenter(FZPublishInsWorkContract.IView view) {
        this.view = view;
        insId = "";
        model = new ClassModel();
        new HashMap<>();
        view.setPresenter(this);
    }

    /**
     * Joins the ids of the selected classes with commas. For example, selected ids 3 and 7 give
     * "3,7". It returns null, not an empty string, when no class is selected.
     */
    @Override
    public String getSelectedIds() {//拼接已选中的班级id
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9894, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuffer buffer = new StringBuffer();
        for (FZClassBean bean : classes) {
            if (bean.isSelected) {
                buffer.append(bean.id + ",");
            }
        }
        String res = buffer.toString();
        if (TextUtils.isEmpty(res)) {
            return null;
        }
        // Drops the trailing comma that the loop appends after every id.
        return res.substring(0, res.length() - 1);
    }

    /**
     * The first parameter is passed as the start-time argument of publishCoursePlan, alongside the
     * selected class ids, the video ids and the global tag.
     */
    @Override
    public void publish(String startTime, int scoreSetting, String videoDescription) {//发布配音作业
        if (PatchProxy.proxy(new Object[]{startTime, new Integer(scoreSetting), videoDescription},
                this, changeQuickRedirect, false, 9892, new Class[]{String.class, int.class,
                        String.class}, Void.TYPE).isSupported) {
            return;
        }
        // getVideoIds returns null when the expanded count goes over 100, so the request is
        // refused with a toast before any progress is shown.
        if (getVideoIds() == null) {
            view.showToast("所选视频超出，请最多选择100个");
            return;
        }
        // A second tap while a request is in flight is ignored. The flag is set only after both
        // checks have passed.
        if (requesting) {
            return;
        }
        requesting = true;
        view.showProgress();
        // getVideoIds runs again here and reads the same global selection that the check above
        // used.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.publishCoursePlan(this.insId,
                getSelectedIds(), getVideoIds(), getGlobalTag(),
                startTime, scoreSetting, videoDescription),
                new FZNetBaseSubscriber<FZResponse<FZReleaseTaskSucBean>>() {
                    @Override
                    public void onFail(String msg) {
                        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect,
                                false, 9902, new Class[]{String.class}, Void.TYPE).isSupported) {
                            // The flag is cleared first so the user can publish again after a
                            // failure.
                            requesting = false;
                            view.hideProgress();
                            // Tracks the attempt with is_success false, using the scoreSetting
                            // that publish received.
                            reportClick(FZPublishInsWorkPresenter.this, false, scoreSetting);
                            super.onFail(msg);
                        }
                    }

                    @Override
                    public void onSuccess(FZResponse<FZReleaseTaskSucBean> response) {
                        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect,
                                false, 9903, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            super.onSuccess(response);
                            requesting = false;
                            view.hideProgress();
                            reportClick(FZPublishInsWorkPresenter.this, true, scoreSetting);
                            // Without response data the view still gets the success callback, but
                            // with null names and a zero count.
                            if (response.data != null) {
                                view.showPublishSuccess(response.data, getSelectedNames(), view.getVideoCount());
                            } else {
                                view.showPublishSuccess(null, null, 0);
                            }
                            // Posts new FZEventTask(true) on the default EventBus after every
                            // successful response, whether or not it carried data.
                            EventBus.getDefault().post(new FZEventTask(true));
                        }
                    }
                }));
    }

    /**
     * Sends a make_homeword_click tracking event with a click location, the success flag, the
     * source and a score-setting label. The anonymous subscriber in publish calls it with
     * FZPublishInsWorkPresenter.this.
     */
    public static void reportClick(FZPublishInsWorkPresenter presenter, boolean isSuccess, int scoreSetting) {
        if (PatchProxy.proxy(new Object[]{presenter, new Byte(isSuccess ? (byte) 1 : (byte) 0),
                new Integer(scoreSetting)}, null, changeQuickRedirect, true, 9899,
                new Class[]{FZPublishInsWorkPresenter.class, boolean.class,
                        int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (presenter == null) {
            throw null;
        }
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0),
                new Integer(scoreSetting)}, presenter, changeQuickRedirect, false, 9898,
                new Class[]{boolean.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception while building or sending the event is caught and dropped, so a tracking
        // failure never reaches the publish callbacks.
        try {
            HashMap<String, Object> map = new HashMap<>();
            FZLogger.debug("make_homeword_click");
            map.put("click_location", "发布活动");
            map.put("is_success", isSuccess);
            map.put("send_from", "app");
            String score_setting = "评分设置-默认";
            // Only 1, 2, 4 and 5 get their own labels. A value of 3, or any other value, keeps the
            // default label set above.
            switch (scoreSetting) {
                case 1:
                    score_setting = "评分设置-非常严格";
                    break;
                case 2:
                    score_setting = "评分设置-严格";
                    break;
                case 4:
                    score_setting = "评分设置-宽松";
                    break;
                case 5:
                    score_setting = "评分设置-非常宽松";
                    break;
                default:
                    break;
            }
            map.put("score_setting", score_setting);
            ClassProviderManager.getInstance().mTrackProvider.track("make_homeword_click", map);
        } catch (Exception e) {
        }
    }

    /**
     * Works like getSelectedIds but joins class names, for example "A,B". It returns null when
     * nothing is selected. Only the success callback uses it.
     */
    private String getSelectedNames() {//获取已选中的班级名称
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9895, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuffer buffer = new StringBuffer();
        for (FZClassBean bean : classes) {
            if (bean.isSelected) {
                buffer.append(bean.name + ",");
            }
        }
        String res = buffer.toString();
        if (TextUtils.isEmpty(res)) {
            return null;
        }
        return res.substring(0, res.length() - 1);
    }

    private String getGlobalTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9897, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Reads the tag from the ModuleClassGlobalData singleton each time, so the value sent is
        // whatever it holds when publish runs.
        return ModuleClassGlobalData.getInstance().tag;
    }

    /**
     * Returns the field itself rather than a new list, so callers see the later clear and addAll
     * done by loadClasses.
     */
    @Override
    public List<FZClassBean> getClasses() {
        return classes;
    }

    @Override
    public void loadClasses() {//获取列表
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9891, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Progress stays visible until one of the two callbacks hides it.
        view.showProgress();
        FZLogger.debug(TAG, "loadClazzs, mInsId == " + insId);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.queryClasses(1, insId, 0, 100), new FZNetBaseSubscriber<FZResponse<List<FZClassBean>>>() {
            @Override
            public void onFail(String msg) {
                if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect,
                        false, 9900, new Class[]{String.class}, Void.TYPE).isSupported) {
                    view.hideProgress();
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(FZResponse<List<FZClassBean>> response) {
                if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect,
                        false, 9901, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    view.hideProgress();
                    // When Utils.isListEmpty reports the data as empty, the earlier classes are
                    // kept and an error is shown instead of a refresh.
                    if (!Utils.isListEmpty(response.data)) {
                        // Clearing before addAll replaces the list instead of appending to it, so
                        // reloading never duplicates classes. The selection flags now come from
                        // the new beans.
                        classes.clear();
                        classes.addAll(response.data);
                        view.refreshClasses();
                    } else {
                        view.showError("请先创建班级");
                    }
                }
            }
        }));
    }

    /**
     * Builds the comma-separated video id list from ModuleClassGlobalData selectedVideos,
     * repeating each id by its classCount. For example, a SrtSearchResult with id 12 and
     * classCount "3", plus a plain video with id 5, gives "12,12,12,5" and a count of 4.
     */
    public final String getVideoIds() {//拼接从选集里面选择选中的配音动画
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9896, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuffer buffer = new StringBuffer();
        int videoCount = 0;
        for (FZICourseVideo video : ModuleClassGlobalData.getInstance().selectedVideos) {
            // Each video defaults to one copy. That value of 1 is also kept when classCount fails
            // to parse, because the exception is only logged.
            int itemCount = 1;
            try {
                if (video instanceof SrtSearchResult) {
                    itemCount = Integer.parseInt(((SrtSearchResult) video).classCount);
                } else if (video instanceof FZTaskCourseListBean) {
                    itemCount = Integer.parseInt(((FZTaskCourseListBean) video).classCount);
                } else if (video instanceof FZAlbumCourse) {
                    itemCount = Integer.parseInt(((FZAlbumCourse) video).classCount);
                } else if (video instanceof FZDubbingCourseBean) {
                    itemCount = Integer.parseInt(((FZDubbingCourseBean) video).classCount);
                }
            } catch (Exception e) {
                FZLogger.debug(e.toString());
            }
            // A classCount of zero or below adds no id for that video.
            for (int i = 0; i < itemCount; i++) {
                ++videoCount;
                buffer.append(video.getId() + ",");
            }
        }
        // More than 100 ids, repeats included, returns null, which publish takes as too many
        // videos.
        if (videoCount > 100) {
            return null;
        }
        // With no id appended (no videos, or all counts zero) an empty string is returned.
        if (buffer.length() == 0) {
            return "";
        }
        // Strips the final comma.
        return buffer.substring(0, buffer.length() - 1);
    }

    /**
     * Marks the class at position and redraws the list. The position must be a valid index into
     * classes, or get throws.
     */
    @Override
    public void setSelected(int position, boolean isSelected) {//是否选中
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Byte(isSelected ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 9893, new Class[]{int.class,
                        boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        classes.get(position).isSelected = isSelected;
        view.refreshClasses();
    }

}
