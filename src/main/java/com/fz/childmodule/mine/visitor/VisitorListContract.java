package com.fz.childmodule.mine.visitor;

import com.fz.childmodule.mine.msg_center.message.data.MessageV2;
import com.fz.lib.childbase.FZListDataContract;

public interface VisitorListContract {

    interface Presenter extends FZListDataContract.Presenter<MessageV2> {
        void loadMessages(String class_name, int limit);

        void loadMessagePage(String className, int type, int page);

        void deleteMessage(String id);

        void markAllRead();
    }

    interface View extends FZListDataContract.View<Presenter> {
        void showEmptyView();

        void showMessage(String msg);
    }
}
