/*
 * Message center contract: the presenter loads, refreshes and deletes conversations, refreshes
 * system messages and clears or marks unread state by list position, and the view redraws
 * red-point counts and supplies a Context.
 */
package com.fz.childmodule.mine.msg_center;

import android.content.Context;

import com.fz.childmodule.mine.im.IConversation;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

/**
 *  消息中心 contract
 */
public interface FZMsgCenterContract {

  interface Presenter extends IBasePresenter{

    void loadMessages();

    void markMessageRead(int position);

    List<IConversation> getConversations();

    void clearUnread();

    void refreshMessages();

    List<IConversation> getDataList();

    void refreshConversations();

    void refreshSystemMsg();

    void deleteConversation(int position);
  }

  interface View extends FZIBaseView<Presenter>{

    void updateRedPointCounts();

    Context getContext();
  }
}
