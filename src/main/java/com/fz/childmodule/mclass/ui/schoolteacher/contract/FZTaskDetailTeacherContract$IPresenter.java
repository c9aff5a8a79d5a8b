/*
 * Presenter for a task the teacher edits. publishTask and saveTask take the same four String
 * arguments, and isEditable and setStatus govern what the screen permits.
 */
package com.fz.childmodule.mclass.ui.schoolteacher.contract;

import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.lib.childbase.FZIBasePresenter;

public interface FZTaskDetailTeacherContract$IPresenter extends FZIBasePresenter {
    void deleteItem( String s );
    void onSelectClass( String s );
    FZTeacherTaskDetail getTaskDetail();
    String getTitle();
    boolean isEditable();
    void publishTask( String s, String s1, String s2, String s3 );
    void saveTask( String s, String s1, String s2, String s3 );
    void setStatus( int i );
    void submitTask();
}
