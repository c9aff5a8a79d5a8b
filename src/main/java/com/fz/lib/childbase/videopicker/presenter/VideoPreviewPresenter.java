/*
 * Stores the preview screen's selected paths and current index for the view to read back.
 */
package com.fz.lib.childbase.videopicker.presenter;

import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.videopicker.contract.VideoPreviewContract$Presenter;
import com.fz.lib.childbase.videopicker.contract.VideoPreviewContract$View;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class VideoPreviewPresenter extends FZBasePresenter implements VideoPreviewContract$Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int currentIndex = 0;
    public VideoPreviewContract$View view;
    public List<String> selectedPaths = new ArrayList<>();

    public VideoPreviewPresenter(VideoPreviewContract$View view, List<String> selectedPaths, int currentIndex) {
        this.view = view;
        view.setPresenter(this);
        this.currentIndex = currentIndex;
        this.selectedPaths.clear();
        // The paths are copied into this presenter's own list, so later changes to the caller's
        // list do not show here; getSelectedPaths hands out that internal list itself.
        this.selectedPaths.addAll(selectedPaths);
    }

    @Override
    public List<String> getSelectedPaths() {
        return selectedPaths;
    }

    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }
}
