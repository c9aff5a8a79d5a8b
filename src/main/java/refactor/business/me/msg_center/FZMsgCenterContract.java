/*
 * Defines the message center pair. The view is told when contacts change and is asked for its
 * message title. The presenter exposes the conversation list, refreshes system messages and
 * contacts, and deletes a contact by position.
 */
package refactor.business.me.msg_center;

import com.prilavex.child.peiyin.im.IConversation;

import java.util.List;

import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;

public interface FZMsgCenterContract {

    interface MsgCenterView extends BaseView<Presenter> {

        void onContactsChanged();

        String getMessageTitle();
    }

    interface Presenter extends FZIBasePresenter {

        List<IConversation> getDataList();

        /**
         *  刷新系统消息
         */
        void updateSystemMsg();

        /**
         * Takes a list position rather than a conversation object.
         */
        void deleteContact(int position);

        void refreshContactList();
    }
}
