/*
 * Declares what a class-detail screen asks of its presenter. The screen can check creatorship,
 * rename, update, dismiss or leave the class, list, remove and transfer members, and reload.
 * FZClassDetailContract$IView is typed on this interface.
 */
package com.fz.childmodule.mclass.ui.schoolteacher.contract;

import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface FZClassDetailContract$IPresenter extends FZIBasePresenter {
    boolean isCreator();
    void changeName( String s );
    void updateClassInfo( String s, String s1 );
    void dismissClass();
    void exitClass();
    List<FZClassMemberBean> getMembers();
    void removeMember( String s );
    void requestData();
    void transferOwner( String s );
}
