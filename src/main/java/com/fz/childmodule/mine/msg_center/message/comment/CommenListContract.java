package com.fz.childmodule.mine.msg_center.message.comment;

import com.fz.childmodule.mine.msg_center.message.data.MessageV2;
import com.fz.lib.childbase.FZListDataContract;

public interface CommenListContract {

  public interface View extends FZListDataContract.View<Presenter>{
    void showCommentError(String msg);

  }

  public interface Presenter extends FZListDataContract.Presenter<MessageV2>{
    /**
     * Loads one page of comments for the user given as ruid, in the same shape as the good message
     * list.
     */
    void loadComments(String ruid,int page, int size) ;
  }
}
