/*
 * Loads disabled classes by overriding only reload of ClassManagerTeacherListPresenter. The
 * constructor, classes list, getClasses and checkAuthStatus all come from the parent. The request
 * is the parent's class list call with an extra trailing argument, -1.
 */
package com.fz.childmodule.mclass.ui.newclass;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

public class DisableClassListPresenter extends ClassManagerTeacherListPresenter {
    public DisableClassListPresenter(ClassManagerListContract.View view, String classId) {
        super(view, classId);
    }

    @Override
    public void reload() {

        FZNetBaseSubscription.subscribe(
                ClassNetManager.getInstance().api.requestClassList(1, classId, 0, 100, 1, -1),
                new FZNetBaseSubscriber<FZResponse<List<FZClassBean>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZClassBean>> response) {
                        // A non-empty reply replaces classes in place. An empty one calls
                        // showEmpty(null) and leaves classes unchanged.
                        if (!Utils.isListEmpty(response.data)) {
                            classes.clear();
                            classes.addAll(response.data);
                            view.showList();
                        } else {
                            view.showEmpty(null);
                        }

                    }

                    @Override
                    public void onFail(String error) {
                        // As in the parent, a failure shows the empty state, with the error text
                        // as the tip.
                        view.showEmpty(error);
                    }
                });

    }
}
