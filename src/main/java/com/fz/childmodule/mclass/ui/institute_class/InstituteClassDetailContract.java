/*
 * Defines the contract between a class detail screen and its presenter. The presenter loads
 * members and class data, renames the class or a member, changes class status and permission
 * values, and removes a member by user id. It reports back to the view as member lists, bound
 * class info, toasts, progress and loading-state calls, and an edit on or off switch.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public interface InstituteClassDetailContract {
    interface View extends IBaseView<Presenter> {

        void showMembers(List<FZClassMemberBean> memberList);

        void finish();

        void showToast(String msg);

        void onHideLoading();

        void bindClassInfo(FZClassBean classBean);

        void showProgress();

        void setEditEnabled(boolean enabled);
    }

    interface Presenter extends IBasePresenter {


        List<FZClassMemberBean> getMembers();



        void renameClass(String className);

        void loadData();

        void renameMember(String name);

        void setClassStatus(int newStatus);

        FZClassBean getClassBean();

        boolean isForbidden();

        boolean isEnded();

        void quitClass(String userId);

        void setClassAllowed(int allowed);
    }
}
