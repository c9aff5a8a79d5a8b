package com.fz.childmodule.mine.msg_center.message.GoodMessage;

import com.fz.childmodule.mine.msg_center.message.data.MessageV2;
import com.fz.lib.childbase.FZListDataContract;

public interface GoodMessageListContract {

  public interface View extends FZListDataContract.View<Presenter>{
    void showGoodMessageError(String msg);
  }

  public interface Presenter extends FZListDataContract.Presenter<MessageV2>{
    /**
     * Paging is by page number and page size, for the user given as ruid.
     */
    void loadGoodMessages(String ruid,int page, int size) ;
  }
}
