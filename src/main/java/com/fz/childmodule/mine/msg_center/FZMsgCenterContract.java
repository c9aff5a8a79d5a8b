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

    /**
     * The position indexes the list returned by getConversations.
     */
    void markMessageRead(int position);

    List<IConversation> getConversations();

    void clearUnread();

    void refreshMessages();
  }

  interface View extends FZIBaseView<Presenter>{

    void showEmptyMessage();

    /**
     * The view supplies the session id, so the presenter reads it from the screen rather than
     * holding its own copy.
     */
    String getSessionId();

    Context getContext();
  }
}
