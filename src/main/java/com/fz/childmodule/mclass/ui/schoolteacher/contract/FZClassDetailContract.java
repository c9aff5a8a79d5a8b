package com.fz.childmodule.mclass.ui.schoolteacher.contract;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract of FZClassDetailContract: the pieces FZClassDetailContract.IPresenter, FZClassDetailContract.IView gathered as its nested types.
 */
public interface FZClassDetailContract {

    /**
     * Presenter for the class detail page; isCreator decides which of the owner or member actions
     * apply.
     */
    interface IPresenter extends FZIBasePresenter {
        boolean isCreator();
        void changeName( String s );
        void updateClassInfo( String s, String s1 );
        void dismissClass();
        void exitClass();
        List<FZClassMemberBean> getMembers();
        /**
         * Takes the id of the member to remove as a string.
         */
        void removeMember( String s );
        void requestData();
        void transferOwner( String s );

        void loadClassInfo();

        void loadMembers();

        void updateGrade(String value);

        void quitClass();

        /**
         * Whether anything of the class was changed on this screen (the caller hands the class back).
         */
        boolean isClassChanged();
    }

    /**
     * View for the class detail page; finish is redeclared here so the presenter can close the page.
     */
    interface IView extends FZIBaseView<FZClassDetailContract.IPresenter> {
        void showClassInfo( FZClassBean fzClassBean );
        void showDescription( String s );
        void showMembers( List<FZClassMemberBean> list );
        /**
         * Shown in place of showMembers when there are no members.
         */
        void showMemberEmpty();
        void showName( String s );
        void showTip( String s );
        @Override
        void finish();

        void showGrade(String grade);

        void showNickname(String name);
    }
}
