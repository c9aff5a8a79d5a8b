package com.fz.childmodule.mine.msg_center.message.class_msg;

import com.fz.childmodule.mine.msg_center.message.data.FZStudentTaskDetail;
import com.fz.childmodule.mine.msg_center.message.data.FZTeacherTaskDetail;
import com.fz.lib.childbase.FZListDataContract;

public class FZClassMsgContract {

  public interface Presenter extends FZListDataContract.Presenter<FZMessageRemindInfo>{

    /**
     * Paging is by a continuation key, not a page number.
     */
    void loadClassMessages(String nextKey);

    /**
     * Sends a reply for one task in one group, with the reply text last.
     */
    void submitTaskReply(String groupId, String taskId, String s);
  }

  public interface View extends FZListDataContract.View<Presenter>{

    void showEmptyView();

    void hideEmptyView();

    /**
     * Student and teacher task details arrive in different types, so each has its own display
     * method.
     */
    void showStudentTask(FZStudentTaskDetail info);

    void showTeacherTask(FZTeacherTaskDetail info);
  }
}
