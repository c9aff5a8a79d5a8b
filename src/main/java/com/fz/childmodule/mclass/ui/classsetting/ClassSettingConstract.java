package com.fz.childmodule.mclass.ui.classsetting;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

/**
 * Contract for editing a class's name and members, built on IBaseView and IBasePresenter.
 */
public class ClassSettingConstract {
    interface View extends IBaseView<Presenter> {

        void showClassName(String className);

        void showClassInfo(FZClassBean classInfo);

        void showMemberList(List<FZClassMemberBean> members);

        void showSaveSuccess();
    }

    interface Presenter extends IBasePresenter {

        void updateClassName(String classId, String className);

        List<FZClassMemberBean> getMemberList();

        void removeMember(String memberId);

        void deleteClass(String classId);
    }
}
