/*
 * Loads the student's classes from ClassNetManager into the shared classes list and tells the view
 * which state to show. It also fetches the teacher auth status when asked. The constructor
 * registers itself through setPresenter, so constructing it is enough to connect it to the view.
 * Both requests are added to mSubscriptions. The view reads results through getClasses, which
 * returns this same list object.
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

public class ClassManagerStudentListPresenter extends FZBasePresenter implements ClassManagerListContract.Presenter {
    public ClassManagerListContract.View view;
    /**
     * Refilled in place on each non-empty load and cleared on an empty one, so a reference taken
     * from getClasses stays current.
     */
    public List<FZClassBean> classes = new ArrayList<>();
    public String classId;

    public ClassManagerStudentListPresenter(ClassManagerListContract.View view, String classId) {
        this.view = view;
        view.setPresenter(this);
        this.classId = classId;
    }

    @Override
    public void reload() {
        // The first argument, 2, matches getItemType in ClassManagerStudentFragment.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                ClassNetManager.getInstance().api.requestClassList(2,classId, 0, 100, 1),
                new FZNetBaseSubscriber<FZResponse<List<FZClassBean>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZClassBean>> response) {
                        if (!Utils.isListEmpty(response.data)) {
                            classes.clear();
                            classes.addAll(response.data);
                            view.showList();
                        } else {
                            // Cleared before showEmpty, so the view never sees classes from an
                            // earlier load after an empty reply.
                            classes.clear();
                            view.showEmpty(null);
                        }

                    }

                    @Override
                    public void onFail(String error) {
                        // Failures go to showError here, whereas the teacher presenter reports
                        // them through showEmpty.
                        view.showError(error);
                    }
                }));
    }

    @Override
    public void checkAuthStatus() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                ClassNetManager.getInstance().api.getTeacherAuthStatus(),
                new FZNetBaseSubscriber<FZResponse<FZTeacherAuthStatus>>() {
                    @Override
                    public void onSuccess(FZResponse<FZTeacherAuthStatus> response) {
                        super.onSuccess(response);
                        // Only response status 1 forwards the data to setAuthStatus. Any other
                        // status, or a failure, leaves the view untouched.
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

    @Override
    public List<FZClassBean> getClasses() {
        return classes;
    }
}
