package com.fz.childmodule.mclass.newClass.pages.editCustomDubWork;

import android.content.Context;
import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.ArrayList;
import java.util.List;

/**
 * Contract of FZEditCustomDubContract: the pieces FZEditCustomDubContract.Presenter, FZEditCustomDubContract.View gathered as its nested types.
 */
public interface FZEditCustomDubContract {

    /**
     * Presenter side of the custom dub editor. It owns the work item list that the view and the
     * adapter read.
     */
    interface Presenter extends IBasePresenter {
        void selectItem(FZCustomDubWorkItem item);
        void startRecording();
        void stopRecording();
        /**
         * The done button calls this with type 0 and source 3.
         */
        void saveDub(int type, int source);
        ArrayList<FZCustomDubWorkItem> getWorkItems();
    }

    /**
     * View side of the editor. The presenter may call it off the UI thread.
     */
    interface View extends FZIBaseView<FZEditCustomDubContract.Presenter> {
        void showWorkItems(final List<FZCustomDubWorkItem> workItems);
        void openPublish();
        Context getContext();
    }
}
