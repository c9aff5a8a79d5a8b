/*
 * Display callbacks the class-detail presenter uses to show class info, name, description, members
 * or an empty member state, plus notices and alerts. finish is declared again here so the
 * presenter can close the screen.
 */
package com.fz.childmodule.mclass.ui.schoolteacher.contract;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface FZClassDetailContract$IView extends FZIBaseView<FZClassDetailContract$IPresenter> {
    void showNotice( String s );
    void showAlert( String s );
    void showClassInfo( FZClassBean fzClassBean );
    void showDescription( String s );
    void showMembers( List<FZClassMemberBean> list );
    void showMemberEmpty();
    void showName( String s );
    void showTip( String s );
    @Override
    void finish();
}
