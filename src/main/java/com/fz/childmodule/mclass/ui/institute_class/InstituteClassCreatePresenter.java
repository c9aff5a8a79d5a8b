/*
 * Loads the list of institutes from the server, remembers the one the user picks, and asks the
 * server to create a class under that institute. The view calls loadData, then setInstitute, then
 * createClass; createClass does nothing until an institute has been set. Each request's
 * subscription goes into the base presenter's mSubscriptions. Only a successful create reaches the
 * view; the institute list is stored, and the view reads it through getInstitutes.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import app.util.CommonHelper;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZInstituteInfo;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

public class InstituteClassCreatePresenter extends FZBasePresenter implements InstituteClassCreateContract.Presenter {
    public ClassModel model;
    public InstituteClassCreateContract.View view;
    /**
     * Stays null until loadData's request succeeds, and getInstitutes returns this field as is, so
     * callers see null before that.
     */
    public List<FZInstituteInfo> institutes;
    /**
     * The institute picked through setInstitute; while it is null, createClass sends no request.
     */
    public FZInstituteInfo institute;

    public InstituteClassCreatePresenter(InstituteClassCreateContract.View view) {
        this.view = view;
        // Registers this presenter with the view before the model exists, so the view must not
        // call back into the presenter inside setPresenter.
        view.setPresenter(this);
        model = new ClassModel();
    }

    @Override
    public List<FZInstituteInfo> getInstitutes() {
        return institutes;
    }

    @Override
    public void loadData() {
        FZLogger.debug(TAG, "loadData，机构成员");
        // The result is only stored in institutes and not pushed to the view, so the view has to
        // ask for it later.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.api.getAllInstitutes("2"),
                new FZNetBaseSubscriber<FZResponse<List<FZInstituteInfo>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZInstituteInfo>> response) {
                        super.onSuccess(response);
                        institutes = response.data;
                    }

                    @Override
                    public void onFail(String msg) {
                        // Failure is left to the base subscriber, and institutes keeps whatever
                        // value it had before.
                        super.onFail(msg);
                    }
                }));
    }

    @Override
    public void createClass(String teacherName) {
        // Without a chosen institute the call returns silently, and the view gets no message.
        if (institute == null) {
            return;
        }
        // The request sends two entries: the given name under "name" and the chosen institute's id
        // under "institution_id".
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.api.requestCreateClass(CommonHelper.hashMapOfTwo("name", teacherName, "institution_id", institute.id)),
                new FZNetBaseSubscriber<FZResponse<FZClassBean>>() {
                    @Override
                    public void onSuccess(FZResponse<FZClassBean> response) {
                        super.onSuccess(response);
                        view.onCreateSuccess(response.data);
                    }

                    @Override
                    public void onFail(String msg) {
                        // Failure is handled only by the base subscriber, so the view is never
                        // told that creation failed.
                        super.onFail(msg);
                    }
                }));
    }

    @Override
    public void setInstitute(FZInstituteInfo institute) {
        this.institute = institute;
    }
}
