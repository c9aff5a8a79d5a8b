package com.fz.childmodule.mine.msg_center.message.class_msg;

import com.fz.lib.childbase.FZListDataContract;

/**
 * The class message list: pages of reminders from the user's classes, grouped by month.
 */
public class FZClassMsgContract {

  public interface Presenter extends FZListDataContract.Presenter<FZMessageRemindInfo>{
  }

  public interface View extends FZListDataContract.View<Presenter>{
  }
}
