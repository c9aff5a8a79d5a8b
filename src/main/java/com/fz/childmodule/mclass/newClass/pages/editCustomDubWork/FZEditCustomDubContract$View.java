/*
 * View contract that the presenter drives: it pushes list refreshes, asks the view to open the
 * publish screen, and reads the view's Context.
 */
package com.fz.childmodule.mclass.newClass.pages.editCustomDubWork;

import android.content.Context;

import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface FZEditCustomDubContract$View extends FZIBaseView<FZEditCustomDubContract$Presenter> {
    void showWorkItems(final List<FZCustomDubWorkItem> workItems);
    void openPublish();
    Context getContext();
}
