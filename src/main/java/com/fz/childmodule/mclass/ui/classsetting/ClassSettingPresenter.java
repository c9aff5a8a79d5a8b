/*
 * Loads a class's details and member list for the settings screen and lets the current user quit
 * the class. Each request goes through FZNetBaseSubscription.subscribe with an anonymous
 * subscriber, and only a response whose status is 1 is passed on to the view. The member list is
 * held in members, replaced wholesale on each successful load and exposed to the view through
 * getMembers. A successful quit also posts a QuitClass event on the default EventBus so other
 * parts of the app learn of it.
 */
package com.fz.childmodule.mclass.ui.classsetting;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.QuitClass;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 班级设置
 */

public class ClassSettingPresenter implements ClassSettingConstract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ClassSettingConstract.View view;
    /**
     * Shared with the view through getMembers, which returns this same list rather than a copy;
     * its contents change in place whenever loadMembers succeeds.
     */
    public List<FZClassMemberBean> members = new ArrayList<>();
    public ClassModel classModel = new ClassModel();

    /**
     * Registers itself with the view right away, so constructing the presenter is what connects
     * the two.
     */
    public ClassSettingPresenter(ClassSettingConstract.View view){
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Empty: requests are started by the load and quit methods instead, and unsubscribe cancels
     * none of them.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public List<FZClassMemberBean> getMembers() {
        return members;
    }

    @Override
    public void loadClassInfo(String groupId){
        if (PatchProxy.proxy(new Object[]{groupId}, this, changeQuickRedirect, false, 10662, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZNetBaseSubscription.subscribe(new ClassModel().getClassDetail(groupId), new FZNetBaseSubscriber<FZResponse<FZClassBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Failures of the detail request are ignored, and the view is not told about them.
            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onSuccess(FZResponse<FZClassBean> response){
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10665, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Any status other than 1 is dropped silently, and data is passed on to the view
                // even if it is null.
                if(response.status == 1) {
                    view.setClassInfo(response.data);
                }
            }
        });
    }

    @Override
    public void loadMembers(String groupId) {
        if (PatchProxy.proxy(new Object[]{groupId}, this, changeQuickRedirect, false, 10663, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZNetBaseSubscription.subscribe(new ClassModel().getClassMembers(groupId), new FZNetBaseSubscriber<FZResponse<List<FZClassMemberBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10667, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);

            }

            @Override
            public void onSuccess(FZResponse<List<FZClassMemberBean>> response){
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10666, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A null data list leaves members and the view as they were; an empty list clears
                // members and is shown as empty.
                if(response.status == 1){
                    if(response.data != null)
                    {
                        members.clear();
                        members.addAll(response.data);

                        // The view receives response.data itself, while members holds a separate
                        // list with the same elements.
                        view.showMembers(response.data);
                    }
                }
            }
        });
    }

    @Override
    public void quitClass(String groupId, String memberId) {

        if (PatchProxy.proxy(new Object[]{groupId, memberId}, this, changeQuickRedirect, false, 10664, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the shared classModel field rather than a new instance; the first argument "2" is
        // sent as given.
        FZNetBaseSubscription.subscribe(classModel.deleteGroupMember("2", groupId, memberId), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10669, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10668, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if(response.status == 1){
                    // The toast and finish come before the event is posted, so listeners react
                    // after the screen has been asked to close.
                    view.showToast("退出成功");
                    view.finish();
                    // 发送标识
                    EventBus.getDefault().post(new QuitClass(true));
                }else {
                    // On any status other than 1, the server's msg is shown and the screen stays
                    // open.
                    view.showToast(response.msg);
                }

            }
        });
    }
}
