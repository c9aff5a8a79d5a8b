package com.fz.childmodule.mclass.ui.institute_class;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public interface InstituteClassDetailContract {
    interface View extends IBaseView<Presenter> {
        void showClassInfo(FZClassBean classBean);

        void showMembers(List<FZClassMemberBean> memberList);

        void finish();

        void showToast(String msg);
    }

    interface Presenter extends IBasePresenter {
        void loadDetail();

        void removeMember(String id);

        List<FZClassMemberBean> getMembers();

        void transferClass(String receiverId);

        FZClassBean getClassInfo();

        void renameClass(String className);
    }
}
