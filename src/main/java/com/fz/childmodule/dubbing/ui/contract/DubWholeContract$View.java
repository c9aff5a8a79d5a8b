/*
 * View side of the whole-dubbing contract, typed to its presenter through the generic base: data
 * and subtitle refreshes, progress, errors, loading and recording state, plus a context and the
 * cover controller.
 */
package com.fz.childmodule.dubbing.ui.contract;

import android.content.Context;

import com.fz.lib.childbase.FZIBaseView;

public interface DubWholeContract$View extends FZIBaseView<DubWholeContract$Presenter> {
    void notifyDataChanged();

    void refreshSrts();

    void setProgress( int progress);

    void showError( String error);
    void setLoading(boolean isLoading);
    void showItemText(int position, String value);
    void setPlayEnabled(boolean isEnabled);
    boolean isActive();
    void setRecording(boolean start);

    Context getContext();

    boolean isSrtVisible();

    DubWholeContract$VHCtroller getVHController();
}
