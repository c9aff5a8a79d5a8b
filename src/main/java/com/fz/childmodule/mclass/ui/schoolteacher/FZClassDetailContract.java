/*
 * Contract for the class-detail screen: the presenter loads the class and its members, quits the
 * class, and edits avatar, open status, name, grade and other fields; the view shows each value
 * and is told when the user quits.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface FZClassDetailContract {

    interface IView extends FZIBaseView<IPresenter> {

        @Override
        void finish();

        void showName(String s);

        void showGrade(String name);

        void showSchool(String value);

        void showGroup(String value);

        void showClassInfo(FZClassBean bean);

        void showAvatar(String img);

        void showMembers(List<FZClassMemberBean>  list);

        void showClassOpen(boolean status);

        void onQuit();
    }

    interface IPresenter extends FZIBasePresenter {

        void loadClassInfo();

        void loadMembers();

        void quitClass();

        void uploadAvatar(String url);

        void setClassOpen(boolean b);

        void updateName(String value);

        void updateGrade(String value);

        /**
         * The presenter shows group and school values directly and treats any other key as a
         * numeric grade.
         */
        void updateField(String field,String value);

        List<FZClassMemberBean>  getMembers();

        /**
         * True once any edit, avatar upload or open-status change has succeeded.
         */
        boolean isChanged();
    }
}
