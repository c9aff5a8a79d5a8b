/*
 * Lets the topic-word presenter ask its screen to show data.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.lib.childbase.FZIBaseView;

public interface FZSelectTopicWordContract$View extends FZIBaseView<FZSelectTopicWordContract$Presenter> {
    void showData();
}
