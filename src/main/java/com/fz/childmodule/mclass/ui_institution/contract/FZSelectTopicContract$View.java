/*
 * Screen callbacks for topic selection: show data, an error or a tip, and switch to a tab by int
 * index.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.lib.childbase.FZIBaseView;

public interface FZSelectTopicContract$View extends FZIBaseView<FZSelectTopicContract$Presenter> {
    void showData();

    void showError(String message);

    void showTab(int index);

    void showTip(String message);
}
