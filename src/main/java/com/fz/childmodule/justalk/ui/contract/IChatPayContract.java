package com.fz.childmodule.justalk.ui.contract;

import android.app.Activity;
import com.fz.childmodule.justalk.data.javabean.ChatPackageBean;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.data.javaenum.FZPayType;
import java.util.List;

/**
 * Contract IChatPayContract; holds the members of the IChatPayContract.IPresenter, IChatPayContract.IView pieces.
 */
public interface IChatPayContract {

    /**
     * Presenter for buying chat packages; the user's VIP state decides which price of a package
     * applies.
     */
    interface IPresenter extends IBasePresenter {

        void pay(@FZPayType int payType);

        void selectPackage(int selectedIndex);

        List<ChatPackageBean> getDataList();

        void loadData();

        boolean isSvip();

        boolean isVip();

        float getSelectedPrice();
    }

    /**
     * View for the chat package purchase screen, driven by IPresenter.
     */
    interface IView extends FZIBaseView<IPresenter> {
        void setPayButtonEnabled(boolean enabled);

        void showPayDialog();

        Activity getCurActivity();

        void showPayError(String errorMsg);

        void onPaySuccess();

        void refreshPackageList();

        void payByBalance();

        void showError(String errMsg);

        void setBalanceText(String s);
    }
}
