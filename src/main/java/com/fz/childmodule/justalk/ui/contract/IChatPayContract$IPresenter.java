/*
 * Presenter side of the chat package purchase screen: loads packages and the account, tracks the
 * selected package and its membership price, and starts payment by pay type.
 */
package com.fz.childmodule.justalk.ui.contract;

import com.fz.childmodule.justalk.data.javabean.ChatPackageBean;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.data.javaenum.FZPayType;

import java.util.List;

public interface IChatPayContract$IPresenter extends IBasePresenter {

    void pay(@FZPayType int payType);

    void selectPackage(int selectedIndex);

    List<ChatPackageBean> getDataList();

    void loadData();

    boolean isSvip();

    boolean isVip();

    float getSelectedPrice();
}
