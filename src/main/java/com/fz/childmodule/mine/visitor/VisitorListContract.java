package com.fz.childmodule.mine.visitor;

import com.fz.childmodule.mine.data.javabean.MessageV2;
import com.fz.lib.childbase.FZListDataContract;

public interface VisitorListContract {

    interface Presenter extends FZListDataContract.Presenter<MessageV2> {
        /** Reports an action (e.g. "supports") of type to on the visit record action. */
        void submitAction(String type, int to, int action);

        void followUser(String targetId, int targetType);

        void deleteVisitor(String targetId);

        /** Follows every listed visitor not followed yet. */
        void followAll();
    }

    interface View extends FZListDataContract.View<Presenter> {
        void notifyAdapterChanged();
    }
}
