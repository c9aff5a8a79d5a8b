/*
 * Backs a class detail screen: the presenter holds the class being shown and a cached member list,
 * and each user action sends one ClassModel request. Each subscription is added to mSubscriptions,
 * and its callback pushes results to the view. Progress is shown before most edits and hidden on
 * success or failure. Successful edits set the modified flag, which callers read back. Because
 * every request builds the class id from classBean, classBean must be non-null before any request
 * method runs.
 */
package com.fz.childmodule.mclass.ui.schoolteacher.presenter;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZUpdateClassAvatarSucBean;
import com.fz.childmodule.mclass.data.eventbus.FZEventQuitClass;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZClassDetailContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FZClassDetailPresenter extends FZBasePresenter implements FZClassDetailContract.IPresenter {
    public FZClassDetailContract.IView view;
    public ClassModel model;
    /**
     * Set to true after a successful edit, avatar change, member removal or nickname update, and
     * never reset to false in this class.
     */
    public boolean modified;
    public FZClassBean classBean;
    /**
     * Members from the last non-empty response. It is null until one arrives, and an empty or null
     * response keeps the previous list.
     */
    public List<FZClassMemberBean> members;

    /**
     * Registers itself with the view before storing classBean, so the view has a presenter
     * straight away.
     */
    public FZClassDetailPresenter(FZClassDetailContract.IView view, FZClassBean classBean) {
        this.view = view;
        view.setPresenter(this);
        this.classBean = classBean;
        model = new ClassModel();
    }

    @Override
    public void requestData() {
        // The numeric id becomes text by concatenation, so 42 is sent as "42". A null payload
        // keeps the old classBean but still redraws it, and any failure closes the screen.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.queryClassById(classBean.id + ""),
                new FZNetBaseSubscriber<FZResponse<FZClassBean>>() {
                    @Override
                    public void onSuccess(FZResponse<FZClassBean> response) {
                        super.onSuccess(response);
                        if (response.data != null) {
                            classBean = response.data;
                        }
                        view.showClassInfo(classBean);
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        view.finish();
                    }
                }));
    }


    @Override
    public void exitClass() {
        // Despite its name, this only fetches the member list and shows it if non-empty.
        // loadMembers forwards here, and removeMember reloads through it.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getClassMembers(classBean.id + ""),
                new FZNetBaseSubscriber<FZResponse<List<FZClassMemberBean>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZClassMemberBean>> response) {
                        super.onSuccess(response);
                        if (response.data != null && response.data.size() > 0) {
                            members = response.data;
                            view.showMembers(members);
                        }
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                }));
    }

    @Override
    public void updateClassInfo(final String key, final String value) {
        view.showProgress();
        // The key tells the server which field to change. On success the same key picks the view
        // update: "group" shows a tip, "school" shows a description, and any other key is treated
        // as a grade.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.editGroupName(key, classBean.id + "", value),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        view.hideProgress();
                        modified = true;
                        if (key == "group") {
                            view.showTip(value);
                        } else if (key == "school") {
                            view.showDescription(value);
                        } else {
                            // The value must be numeric text: "3" becomes grade 3, which
                            // getGradeName then renders. Non-numeric text makes Integer.valueOf
                            // throw NumberFormatException inside the callback.
                            classBean.grade = Integer.valueOf(value);
                            view.showGrade(classBean.getGradeName());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        view.hideProgress();
                    }
                }));
    }

    @Override
    public void changeName(String nick_name) {
        view.showProgress();
        // The given value is sent through updateClassAvatar. Only when data comes back are the
        // returned image stored, shown and modified set, while progress is hidden either way.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.updateClassAvatar(classBean.id + "", nick_name),
                new FZNetBaseSubscriber<FZResponse<FZUpdateClassAvatarSucBean>>() {
                    @Override
                    public void onSuccess(FZResponse<FZUpdateClassAvatarSucBean> response) {
                        super.onSuccess(response);
                        if (response.data != null) {
                            modified = true;
                            classBean.image = response.data.image;
                            view.showName(classBean.image);
                        }
                        view.hideProgress();
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        view.hideProgress();
                    }
                }));
    }

    @Override
    public void dismissClass() {
        view.showProgress();
        // type 2 removes the current user from the class
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.removeGroupMember("2", classBean.id + "",
                ClassProviderManager.getInstance().getUser().uid + ""), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                view.hideProgress();
                view.showMemberEmpty();
                // Posts a quit event carrying true on the default EventBus so any registered
                // subscriber learns the current user has left the class.
                EventBus.getDefault().post(new FZEventQuitClass(true));
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.hideProgress();
            }
        }));
    }

    @Override
    public void removeMember(final String del_uid) {
        view.showProgress();
        // type 1 removes the given member from the class; the member list is then loaded again
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.removeGroupMember("1", classBean.id + "", del_uid),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        view.hideProgress();
                        modified = true;
                        // Reloads members so getMembers reflects the removal. The view is only
                        // redrawn if the reloaded list is non-empty.
                        loadMembers();
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        view.hideProgress();
                    }
                }));
    }

    @Override
    public void transferOwner(final String nickname) {
        view.showProgress();
        // On success the nickname that was sent is shown directly, without reading it back from
        // the server.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.updateNickname(nickname, classBean.id + ""),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        view.hideProgress();
                        modified = true;
                        view.showNickname(nickname);
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        view.hideProgress();
                    }
                }));
    }

    @Override
    public boolean isCreator() {
        return modified;
    }

    @Override
    public List<FZClassMemberBean> getMembers() {
        return members;
    }

    @Override
    public void loadClassInfo() {
        requestData();
    }

    @Override
    public void loadMembers() {
        exitClass();
    }

    /**
     * Always uses the key "grade", which falls into the grade branch of updateClassInfo, so the
     * value must parse as an integer.
     */
    @Override
    public void updateGrade(String value) {
        updateClassInfo("grade", value);
    }

    /**
     * Quitting and dismissing send the same request, removal of the current user with type 2.
     */
    @Override
    public void quitClass() {
        dismissClass();
    }

    @Override
    public boolean isClassChanged() {
        return modified;
    }
}
