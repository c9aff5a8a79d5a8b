/*
 * Defines class settings on the IBaseView and IBasePresenter base, not the childbase one: the
 * presenter loads class info and members by group id and removes a member, and the view shows
 * them, toasts and can finish.
 */
package com.fz.childmodule.mclass.ui.classsetting;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public class ClassSettingConstract {
    /**
     * These nested interfaces have no access modifier inside a class, so View and Presenter are
     * visible only within this package.
     */
    interface View extends IBaseView<Presenter> {





        void showMembers(List<FZClassMemberBean> children);

        void setClassInfo(FZClassBean bean);

        void showToast(String message);

        void finish();
    }

    interface Presenter extends IBasePresenter {





        List<FZClassMemberBean> getMembers();

        void loadClassInfo(String groupId);

        void loadMembers(String groupId);

        void quitClass(String groupId, String memberId);
    }
}
