/*
 * Backs the institute class detail screen. loadData starts two independent requests. The class
 * detail is stored in classBean and bound to the view. The member list is copied into members and
 * shown. If either request fails, the view is finished. The edit actions (rename class or member,
 * change status or allow flag, quit) each subscribe one request into mSubscriptions. They report
 * back through toasts, loading calls and EventBus events. The two renames read classBean.id, so
 * they depend on loadData's detail request having succeeded. The other edits use the classId
 * passed to the constructor.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.eventbus.FZEventForbid;
import com.fz.childmodule.mclass.data.eventbus.FZEventRefreshClassList;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InstituteClassDetailPresenter extends FZBasePresenter implements InstituteClassDetailContract.Presenter {
    /**
     * Patch hook checked at the top of each method. When PatchProxy reports isSupported, the
     * method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public InstituteClassDetailContract.View view;
    public ClassModel classModel;
    /**
     * Set only by the detail request in loadData and null until then. isForbidden and isEnded
     * return false while it is null, and renameClass and renameMember need it non-null.
     */
    public FZClassBean classBean;
    /**
     * Always the same list object. loadData clears and refills it, so a caller holding the
     * reference from getMembers sees later updates.
     */
    public List<FZClassMemberBean> members = new ArrayList<>();
    public String classId;

    /**
     * Registers itself with the view before any request is made. No network call starts until
     * loadData runs.
     */
    public InstituteClassDetailPresenter(InstituteClassDetailContract.View view, String classId) {
        classModel = new ClassModel();
        this.view = view;
        view.setPresenter(this);
        this.classId = classId;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11379, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Detail and member requests run in parallel, so bindClassInfo and showMembers may arrive
        // in either order. A failure of either one finishes the view even if the other succeeded.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getClassDetail(classId), new FZNetBaseSubscriber<FZResponse<FZClassBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String errMsg) {
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 11386, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.finish();
            }

            @Override
            public void onSuccess(FZResponse<FZClassBean> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11385, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                classBean = response.data;
                view.bindClassInfo(classBean);
            }
        }));
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getGroupMembers(classId), new FZNetBaseSubscriber<FZResponse<List<FZClassMemberBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String errMsg) {
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 11388, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.finish();
            }

            @Override
            public void onSuccess(FZResponse<List<FZClassMemberBean>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11387, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Clear then addAll replaces the contents in place rather than swapping the
                // reference handed out by getMembers.
                members.clear();
                members.addAll(response.data);
                view.showMembers(response.data);
            }
        }));
    }

    @Override
    public List<FZClassMemberBean> getMembers() {
        return members;
    }

    @Override
    public void renameClass(String className) {
        if (PatchProxy.proxy(new Object[]{className}, this, changeQuickRedirect, false, 11383, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reads classBean.id, so the detail request from loadData must have completed first. The
        // "group" string and the new name are passed to editGroupName.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.editGroupName("group", String.valueOf(classBean.id), className), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String errMsg) {
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 11396, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Failure is left to the base subscriber's handling, and no toast is shown here.
                super.onFail(errMsg);
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11395, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                view.showToast("班级名称修改成功");
            }
        }));
    }

    @Override
    public void renameMember(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 11384, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Keyed by classBean.id, so it has the same precondition as renameClass. Unlike
        // renameClass, the success path does not call the base onSuccess.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.editNickname(name, String.valueOf(classBean.id)), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String errMsg) {
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 11398, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(errMsg);
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11397, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.showToast("姓名修改成功");
            }
        }));
    }

    /**
     * A new ClassModel is built for this call instead of reusing classModel. onHideLoading runs
     * on both outcomes so the view can end its waiting state.
     */
    @Override
    public void setClassStatus(int newStatus) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(newStatus)}, this, changeQuickRedirect, false, 11382, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(new ClassModel().editGroupStatus(classId, newStatus), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String errMsg) {
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 11394, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only logs the message under the presenter's TAG. No error text reaches the user.
                CommonHelper.logInfoConcat("onFail:message == ", errMsg, InstituteClassDetailPresenter.this.TAG);
                view.onHideLoading();
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11393, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                view.onHideLoading();
                view.showToast("修改成功");
                // FZEventForbid carries no data and is posted after the toast, so any subscriber
                // can react to the status change.
                EventBus.getDefault().post(new FZEventForbid());
            }
        }));
    }

    @Override
    public FZClassBean getClassBean() {
        return classBean;
    }

    @Override
    public boolean isForbidden() {
        if (classBean == null) {
            return false;
        }
        // An is_allow of 0 counts as forbidden. Any other value, such as 1, returns false.
        return classBean.is_allow == 0;
    }

    @Override
    public boolean isEnded() {
        if (classBean == null) {
            return false;
        }
        // True only when status equals 2. Every other status value returns false.
        return classBean.status == 2;
    }

    @Override
    public void quitClass(String userId) {
        if (PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 11380, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Removes userId from classId. On success, FZEventRefreshClassList(true) is posted before
        // the toast and finish, so other subscribers learn about the removal.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.removeGroupMember("2", classId, userId), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String errMsg) {
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 11390, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(errMsg);
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11389, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                EventBus.getDefault().post(new FZEventRefreshClassList(true));
                view.showToast("退出成功");
                view.finish();
            }
        }));
    }

    /**
     * On failure the switch is reset with setEditEnabled(allowed != 0). Success only shows a toast
     * and does not touch the switch.
     */
    @Override
    public void setClassAllowed(final int allowed) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(allowed)}, this, changeQuickRedirect, false, 11381, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // showProgress here is matched by onHideLoading in both callbacks below, so the progress
        // state always ends.
        view.showProgress();
        // The body is a two-entry string map. For example, allowed 0 with classId "5" sends
        // group_id=5 and is_allow=0.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(new ClassModel().api.updateAllow(CommonHelper.hashMapOfTwo("group_id", classId, "is_allow", String.valueOf(allowed))), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String errMsg) {
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 11392, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                CommonHelper.logInfoConcat("onFail:message == ", errMsg, InstituteClassDetailPresenter.this.TAG);
                view.onHideLoading();
                view.setEditEnabled(allowed != 0);
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11391, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                view.onHideLoading();
                view.showToast("修改成功");
            }
        }));
    }
}
