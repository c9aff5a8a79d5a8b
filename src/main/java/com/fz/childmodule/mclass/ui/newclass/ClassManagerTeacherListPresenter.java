/*
 * Loads the teacher's classes from ClassNetManager into the shared classes list, reports the
 * outcome to the view, and fetches the teacher auth status. The constructor registers itself
 * through setPresenter, so newInstance in the fragment only has to construct it. Both requests are
 * added to mSubscriptions. DisableClassListPresenter extends this class: it reuses the fields,
 * getClasses and checkAuthStatus, and replaces only reload.
 */
package com.fz.childmodule.mclass.ui.newclass;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.List;

public class ClassManagerTeacherListPresenter extends FZBasePresenter implements ClassManagerListContract.Presenter {

    public ClassManagerListContract.View view;
    /**
     * Shared with DisableClassListPresenter and handed to the view as the same object by
     * getClasses.
     */
    public List<FZClassBean> classes = new ArrayList<>();

    public String classId;
    public ClassManagerTeacherListPresenter(ClassManagerListContract.View view, String classId) {
        this.view = view;
        view.setPresenter(this);
        this.classId = classId;
    }

    @Override
    public void reload() {

        // The first argument, 1, matches getItemType in ClassManagerTeacherListFragment and
        // DisableClassListFragment.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                ClassNetManager.getInstance().api.requestClassList(1,classId, 0, 100, 1),
                new FZNetBaseSubscriber<FZResponse<List<FZClassBean>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZClassBean>> response) {
                        if (!Utils.isListEmpty(response.data)) {
                            classes.clear();
                            classes.addAll(response.data);
                            view.showList();
                        } else {
                            // classes is not cleared on this path, so it keeps whatever the
                            // previous successful load put in it.
                            view.showEmpty(null);
                        }

                    }

                    @Override
                    public void onFail(String error) {
                        // A failure is shown as the empty state, with the error text as the tip,
                        // rather than through showError.
                        view.showEmpty(error);
                    }
                }));

    }

    @Override
    public List<FZClassBean> getClasses() {
        return classes;
    }

    @Override
    public void checkAuthStatus() {

        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                ClassNetManager.getInstance().api.getTeacherAuthStatus(),
                new FZNetBaseSubscriber<FZResponse<FZTeacherAuthStatus>>() {
                    @Override
                    public void onSuccess(FZResponse<FZTeacherAuthStatus> response) {
                        super.onSuccess(response);
                        // Only status 1 forwards the data to setAuthStatus. Otherwise the view is
                        // not told anything.
                        if (response.status == 1) {
                            view.setAuthStatus(response.data);
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                }));
    }
}
