/*
 * Opens the matching task screen for a task id taken from a message. openTaskDetail fetches the
 * TaskInfo through MineModel, guarded by the shared querying flag. It then picks one screen on the
 * injected class service provider from three things: whether the user has a school identity,
 * whether the task has an institution id that is neither empty nor "0", and the code toTaskCode
 * derives from task_type. Callers share one helper through getInstance. Each method first asks the
 * redirect hook and returns that result when it reports isSupported.
 */
package com.fz.childmodule.mine.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.service.IClassServiceProvider;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.data.javabean.TaskInfo;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ClassMsgHelper {
    public static ClassMsgHelper instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired(name = "/class/router/IClassServiceProvider")
    public IClassServiceProvider mClassProvider;
    /**
     * True from the moment a request is sent until onFail or onSuccess runs. While it is true, new
     * openTaskDetail calls are turned away.
     */
    public boolean querying;
    public MineModel model;

    /**
     * Both redirect checks run first: one for this static entry and one keyed to the helper
     * instance. Then task_type "1" to "5" maps to codes 2 to 6; anything else, including null,
     * gives -1. For example, "3" gives 4 and "7" gives -1.
     */
    public static int toTaskCode(ClassMsgHelper classMsgHelper, TaskInfo taskInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{classMsgHelper, taskInfo}, null, changeQuickRedirect, true, 20437, new Class[]{ClassMsgHelper.class, TaskInfo.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        PatchProxyResult result1 = PatchProxy.proxy(new Object[]{taskInfo}, classMsgHelper, changeQuickRedirect, false, 20434, new Class[]{TaskInfo.class}, int.class);
        if (result1.isSupported) {
            return ((Integer) result1.result).intValue();
        }
        if ("1".equals(taskInfo.task_type)) {
            return 2;
        }
        if ("2".equals(taskInfo.task_type)) {
            return 3;
        }
        if ("3".equals(taskInfo.task_type)) {
            return 4;
        }
        if ("4".equals(taskInfo.task_type)) {
            return 5;
        }
        return "5".equals(taskInfo.task_type) ? 6 : -1;
    }

    /**
     * ARouter.inject must run here so that mClassProvider is set before any response callback
     * calls it.
     */
    public ClassMsgHelper() {
        ARouter.getInstance().inject(this);
        model = new MineModel();
    }

    /**
     * Creates the helper on the first call and returns that same stored instance on later calls.
     */
    public static ClassMsgHelper getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20432, new Class[0], ClassMsgHelper.class);
        if (result.isSupported) {
            return (ClassMsgHelper) result.result;
        }
        if (instance == null) {
            synchronized (ClassMsgHelper.class) {
                instance = new ClassMsgHelper();
            }
        }
        return instance;
    }

    public void openTaskDetail(final Context context, String taskId) {
        if (PatchProxy.proxy(new Object[]{context, taskId}, this, changeQuickRedirect, false, 20433, new Class[]{Context.class, String.class}, void.class).isSupported) {
            return;
        }
        // While a lookup is pending, a second call only shows a "querying, please wait" toast and
        // sends no request.
        if (this.querying) {
            FZToast.showShortToast(context, "查询中，请稍后");
        } else {
            // Set before subscribing. Both callbacks clear it, so the next call is accepted once
            // the response or failure arrives.
            this.querying = true;
            FZNetBaseSubscription.subscribe(this.model.taskInfo(taskId), new FZNetBaseSubscriber<FZResponse<TaskInfo>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail(String errMsg) {
                    if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 20440, new Class[]{String.class}, void.class).isSupported) {
                        return;
                    }
                    super.onFail(errMsg);
                    ClassMsgHelper.this.querying = false;
                }

                @Override
                public void onSuccess(FZResponse<TaskInfo> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 20439, new Class[]{FZResponse.class}, void.class).isSupported) {
                        return;
                    }
                    super.onSuccess(response);
                    ClassMsgHelper.this.querying = false;
                    String tag = "ClassMsgHelper";
                    // Logs only whether the static shared instance has been created yet.
                    FZLogger.debug(tag, String.format("%s, mInstance %s ", "onSuccess", ClassMsgHelper.instance == null ? "为空" : "不为空"));
                    TaskInfo taskInfo = response.data;
                    int taskCode = -1;
                    // str2 starts empty and becomes the reporter's avatar when one exists. str3 is
                    // the fixed "message notification" label passed to every screen opened here.
                    String str2 = "";
                    String str3 = "消息通知";
                    // patch hook of the accessor used to reach isSchoolIdentity()
                    PatchProxyResult identityResult = PatchProxy.proxy(new Object[]{ClassMsgHelper.this}, null, ClassMsgHelper.changeQuickRedirect, true, 20436, new Class[]{ClassMsgHelper.class}, boolean.class);
                    boolean schoolIdentity = identityResult.isSupported ? (Boolean) identityResult.result : ClassMsgHelper.this.isSchoolIdentity();
                    // School identity: when the institution id is empty or "0", the nested checks
                    // fall through to the class teacher screen below. Otherwise the institution
                    // screens are used.
                    if (schoolIdentity) {
                        if (!"0".equals(taskInfo.institution_id)) {
                            if (!TextUtils.isEmpty(taskInfo.institution_id)) {
                                taskCode = ClassMsgHelper.toTaskCode(ClassMsgHelper.this, taskInfo);
                                if (taskCode != -1) {
                                    // Codes 2, 3 and 4 (task_type "1" to "3") with a group user
                                    // report open the review screen with the reporter's name and
                                    // avatar. Both stay empty when from_user_info is null. Codes 5
                                    // and 6 always open the institution detail screen.
                                    if ((taskCode == 2 || taskCode == 3 || taskCode == 4) && taskInfo.isGroupUserReport()) {
                                        TaskInfo.FromUserInfo fromUserInfo = taskInfo.from_user_info;
                                        String fromName = fromUserInfo == null ? str2 : fromUserInfo.from_name;
                                        TaskInfo.FromUserInfo fromUserInfo2 = taskInfo.from_user_info;
                                        if (fromUserInfo2 != null) {
                                            str2 = fromUserInfo2.from_avatar;
                                        }
                                        ClassMsgHelper.this.mClassProvider.startReviewStudentTaskActivity(context, taskInfo.institution_id, taskInfo.id, taskInfo.from_uid, fromName, str2, taskCode, str3);
                                        return;
                                    }
                                    ClassMsgHelper.this.mClassProvider.startInsTeacherTaskDetailActivity(context, taskCode, taskInfo.id, taskInfo.institution_id, str3);
                                    return;
                                }
                                // -1 means task_type is outside "1" to "5". The toast reports an
                                // unsupported type and nothing opens.
                                FZToast.showShortToast(context, "不支持的题型");
                                return;
                            }
                        }
                        // The class teacher screen gets the raw task_type number, not the mapped
                        // code. For example, "2" is passed as 2, not 3.
                        ClassMsgHelper.this.mClassProvider.startClassTeacherTaskDetailActivity(context, Integer.parseInt(taskInfo.task_type), taskInfo.id, taskInfo.group_id, str3);
                    } else if ("0".equals(taskInfo.institution_id) || TextUtils.isEmpty(taskInfo.institution_id)) {
                        IClassServiceProvider iClassServiceProvider = ClassMsgHelper.this.mClassProvider;
                        int parseIntOrDefault = Utils.parseIntOrDefault(taskInfo.task_type, 1);
                        String taskId = taskInfo.id;
                        String groupId = taskInfo.group_id;
                        boolean isComplete = taskInfo.isComplete();
                        iClassServiceProvider.startClassTaskDetailForStudent(context, parseIntOrDefault, taskId, groupId, isComplete, str3);
                    } else {
                        // Student in an institution. With a valid code, a completed task opens the
                        // comment screen and any other task opens the detail screen. -1 again
                        // gives the unsupported-type toast.
                        taskCode = ClassMsgHelper.toTaskCode(ClassMsgHelper.this, taskInfo);
                        if (taskCode != -1) {
                            if (taskInfo.isComplete()) {
                                IClassServiceProvider iClassServiceProvider2 = ClassMsgHelper.this.mClassProvider;
                                String taskId = taskInfo.id;
                                String institutionId = taskInfo.institution_id;
                                iClassServiceProvider2.startInsStudentCommentActivity(context, taskCode, taskId, institutionId, str3);
                                return;
                            }
                            ClassMsgHelper.this.mClassProvider.startInsStudentTaskDetailActivity(context, taskCode, taskInfo.id, taskInfo.institution_id, str3);
                            return;
                        }
                        FZToast.showShortToast(context, "不支持的题型");
                    }
                }
            });
        }
    }

    /**
     * True when the user's school_identity is 1; otherwise it depends on whether
     * institution_identity equals "2". For example, 0 with "2" gives true, and 0 with "1" gives
     * false.
     */
    private boolean isSchoolIdentity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20435, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int schoolIdentity = MineProviderManager.getInstance().getUser().school_identity;
        String institutionIdentity = MineProviderManager.getInstance().getUser().institution_identity;
        boolean isSchool = false;
        if (schoolIdentity == 1) {
            isSchool = true;
        }
        if (!isSchool) {
            return institutionIdentity.equals("2");
        }
        return isSchool;
    }
}
