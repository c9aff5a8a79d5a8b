/*
 * View side of the same contract, typed to its Presenter. It receives the list of work items to
 * display through showWorkItems.
 */
package com.fz.childmodule.mclass.newClass.pages.customCubWorkDetail;

import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface FZCustomDubDetailContract$View extends FZIBaseView<FZCustomDubDetailContract$Presenter> {
    void showWorkItems(List<FZCustomDubWorkItem> workItems);
}
