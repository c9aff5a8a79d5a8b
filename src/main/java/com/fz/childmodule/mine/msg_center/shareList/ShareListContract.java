package com.fz.childmodule.mine.msg_center.shareList;

import com.fz.childmodule.mine.data.javabean.MessageV2;
import com.fz.lib.childbase.FZListDataContract;

/**
 * 分享列表 mvp 契约类
 */
public interface ShareListContract {

    /**
     * View for the share list; list paging and display come from the shared list-data view
     * contract.
     */
    interface View extends FZListDataContract.View<Presenter> {
        void showMessage(String message);
    }

    /**
     * Presenter whose list items are MessageV2 entries.
     */
    interface Presenter extends FZListDataContract.Presenter<MessageV2> {
        /**
         * 读取分享列表
         *
         * @param uid      用户id
         * @param pageNo   页
         * @param pageSize 每页数量
         */
        void loadShareList(String uid, int pageNo, int pageSize);
    }

}
