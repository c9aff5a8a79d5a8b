/*
 * Preview presenter exposing the selected video paths and a current index into them.
 */
package com.fz.lib.childbase.videopicker.contract;

import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface VideoPreviewContract$Presenter extends FZIBasePresenter {
    List<String> getSelectedPaths();

    int getCurrentIndex();
}
