/*
 * Backs the teacher's class-detail screen. Each action sends one ClassModel request for the
 * current class id and, on success, updates the view and sets changed, which the screen reads
 * through isChanged; the editing actions show progress before the request and hide it in the
 * callbacks. loadClassInfo replaces classBean with the server copy, loadMembers caches the member
 * list for getMembers, and quitClass broadcasts FZEventQuitClass after the view is told.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZUpdateClassAvatarSucBean;
import com.fz.childmodule.mclass.data.eventbus.FZEventQuitClass;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FZClassDetailPresenter extends FZBasePresenter implements FZClassDetailContract.IPresenter{

    /**
     * Starts as the bean passed in and is replaced by loadClassInfo's result; every request takes
     * its id from here, and grade and image are written back into it.
     */
    FZClassBean classBean;
    FZClassDetailContract.IView view;
    /**
     * Set by the first successful edit and never reset here.
     */
    public boolean changed;
    /**
     * Null until loadMembers receives a non-empty list.
     */
    List<FZClassMemberBean> members;

    ClassModel model;

    public FZClassDetailPresenter(FZClassDetailContract.IView view, FZClassBean classBean) {
        this.view = view;
        this.view.setPresenter(this);
        this.classBean = classBean;
        model = new ClassModel();
    }

    @Override
    public void loadClassInfo() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getClassDetail("" + classBean.id),
                new FZNetBaseSubscriber<FZResponse<FZClassBean>>() {
                    @Override
                    public void onSuccess(FZResponse<FZClassBean> response) {
                        super.onSuccess(response);
                        if (response.data != null) {
                            // A null payload keeps the current bean, which is still shown.
                            classBean = response.data;
                        }
                        view.showClassInfo(classBean);
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        view.finish();
                    }
                }));
    }

    @Override
    public void loadMembers() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getClassMembers("" + classBean.id),
                new FZNetBaseSubscriber<FZResponse<List<FZClassMemberBean>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZClassMemberBean>> response) {
                        super.onSuccess(response);
                        // An empty or null list leaves both members and the view as they were.
                        if (response.data != null && response.data.size() > 0) {
                            members = response.data;
                            view.showMembers(members);
                        }
                    }

                    // Failures are ignored without calling the base handler.
                    @Override
                    public void onFail(String error) {
                    }
                }));
    }

    @Override
    public void quitClass() {
        view.showProgress();
        // The member update is made for the current user's uid, read from ClassProviderManager.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.updateClassMember(2, "" + classBean.id, "" + ClassProviderManager.getInstance().getUser().uid),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        view.hideProgress();
                    }

                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        view.hideProgress();
                        view.onQuit();
                        // Posted only after the view's onQuit has run.
                        EventBus.getDefault().post(new FZEventQuitClass(true));
                    }
                }));
    }

    @Override
    public void uploadAvatar(String url) {
        view.showProgress();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.updateClassAvatar("" + classBean.id, url),
                new FZNetBaseSubscriber<FZResponse<FZUpdateClassAvatarSucBean>>() {
                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        view.hideProgress();
                    }

                    @Override
                    public void onSuccess(FZResponse<FZUpdateClassAvatarSucBean> response) {
                        super.onSuccess(response);
                        // Only a response with data marks the class changed and stores the
                        // returned image URL; hideProgress runs either way.
                        if (response.data != null) {
                            changed = true;
                            classBean.image = response.data.image;
                            view.showAvatar(classBean.image);
                        }
                        view.hideProgress();
                    }
                }));
    }

    @Override
    public void setClassOpen(final boolean b) {
        view.showProgress();
        // Open maps to 0 and closed to 1 in the request: setClassOpen(true) sends 0.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.updateClassStatus(b ? 0 : 1, "" + classBean.id),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        view.hideProgress();
                        // On failure the view is set back to the opposite of b.
                        view.showClassOpen(!b);
                    }

                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        view.hideProgress();
                        changed = true;
                        view.showClassOpen(b);
                    }
                }));
    }

    @Override
    public void updateName(final String value) {
        view.showProgress();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.updateClassName(value, "" + classBean.id),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        view.hideProgress();
                    }

                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        view.hideProgress();
                        changed = true;
                        // Shows the value that was sent, not a server copy; classBean.name is left
                        // unchanged.
                        view.showName(value);
                    }
                }));
    }

    @Override
    public void updateGrade(String value) {
        // Goes through updateField's fallback branch, so value must be an integer string.
        updateField("grade",value);
    }

    @Override
    public void updateField(final String key, final String value) {
        view.showProgress();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.updateClassInfo(key, "" + classBean.id, value),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        view.hideProgress();
                    }

                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        view.hideProgress();
                        changed = true;
                        // Group and school values are only shown; any other key is stored as
                        // classBean.grade via Integer.valueOf, so "3" sets grade 3 and shows
                        // getGradeName(), while a non-numeric value throws NumberFormatException.
                        if (key == "group") {
                            view.showGroup(value);
                        } else if (key == "school") {
                            view.showSchool(value);
                        } else {
                            classBean.grade = Integer.valueOf(value);
                            view.showGrade(classBean.getGradeName());
                        }
                    }
                }));
    }

    @Override
    public List<FZClassMemberBean> getMembers() {
        return members;
    }

    @Override
    public boolean isChanged() {
        return changed;
    }
}
