/*
 * Trimming view: supplies a Context and hears through onCutFinished when thumbnail extraction is
 * done.
 */
package com.fz.lib.childbase.videopicker.contract;

import android.content.Context;

import com.fz.lib.base.mvp.IBaseView;

public interface VideoCutContract$View extends IBaseView<VideoCutContract$Presenter> {
    void onCutFinished();

    Context getContext();
}
