package com.fz.childmodule.mine.msg_center.message.GoodMessage;

import com.fz.childmodule.mine.data.javabean.MessageV2;
import com.fz.lib.childbase.FZListDataContract;

public interface GoodMessageListContract {

  public interface View extends FZListDataContract.View<Presenter>{
  }

  public interface Presenter extends FZListDataContract.Presenter<MessageV2>{
    /**
     * Deletes "supports" (likes) messages: out 1 with id 0 clears them all, out 0 deletes the one
     * message id. The server's answer is shown as a toast.
     */
    void submitSupport(String slave, int id, int out);
  }
}
