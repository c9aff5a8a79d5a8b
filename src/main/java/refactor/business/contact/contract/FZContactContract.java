/*
 * Pairs the contact screen's view and presenter. The presenter loads contacts, uploads them,
 * toggles following and exposes the contact list. The view is told through callbacks when contacts
 * change and when an upload ends.
 */
package refactor.business.contact.contract;

import java.util.List;

import refactor.business.contact.model.bean.FZContactInfo;
import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;
import refactor.common.baseUi.FZBaseUiView;

/**
 * Function: 通讯录模块 View - Presenter 协议类
 */

public interface FZContactContract {

    interface View2 extends BaseView<Presenter>, FZBaseUiView {

        void onContactsChanged(); // 联系人有变化

        void onUploadFinished();  // 上传通讯结束

    }

    interface Presenter extends FZIBasePresenter {

        void getContacts();       // 联系人

        /**
         * The same force flag is taken by packageUploadInfo, which returns the upload payload as a
         * String.
         */
        void uploadContacts(boolean force);  // 上传通讯录

        String packageUploadInfo(boolean force);        // 封装上传数据

        /**
         * A single call serves both follow and unfollow for the given contact.
         */
        void follow(FZContactInfo contactInfo);         // 关注、取关关注该用户

        List<FZContactInfo> getContactList();           // 通讯录好友

    }

}
