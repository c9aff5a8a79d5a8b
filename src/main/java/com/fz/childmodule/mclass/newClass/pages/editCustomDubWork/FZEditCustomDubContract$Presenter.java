/*
 * Presenter contract for the editing screen: the fragment calls it to record, select items and
 * save, and reads the shared work item list through getWorkItems.
 */
package com.fz.childmodule.mclass.newClass.pages.editCustomDubWork;

import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.lib.base.mvp.IBasePresenter;

import java.util.ArrayList;

public interface FZEditCustomDubContract$Presenter extends IBasePresenter {
    void selectItem(FZCustomDubWorkItem item);
    void startRecording();
    void stopRecording();
    void saveDub(int type, int source);
    ArrayList<FZCustomDubWorkItem> getWorkItems();
}
