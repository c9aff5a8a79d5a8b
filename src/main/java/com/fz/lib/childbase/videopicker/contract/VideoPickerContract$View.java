/*
 * Picker view callbacks: told whether loading found videos or none, and supplies the Context used
 * to query them.
 */
package com.fz.lib.childbase.videopicker.contract;

import android.content.Context;

import com.fz.lib.base.mvp.IBaseView;

public interface VideoPickerContract$View extends IBaseView<VideoPickerContract$Presenter> {
    void onVideosLoaded();

    void showEmpty();

    Context getContext();
}
