package com.fz.childmodule.mine.msg_center.message.comment;

import com.fz.childmodule.mine.data.javabean.MessageV2;
import com.fz.lib.childbase.FZListDataContract;

public interface CommenListContract {

  public interface View extends FZListDataContract.View<Presenter>{
  }

  public interface Presenter extends FZListDataContract.Presenter<MessageV2>{
    /**
     * Deletes "comments" messages: 1 with id 0 clears them all, 0 deletes the one message id. The
     * server's answer is shown as a toast.
     */
    void requestMessages(String type, int page, int size);
  }
}
