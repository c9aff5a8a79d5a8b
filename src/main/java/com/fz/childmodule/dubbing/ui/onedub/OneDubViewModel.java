/*
 * Shares playback state through LiveData, a PlayStatus and a float progress, beside a plain
 * highlighted flag that observers are not told about.
 */
package com.fz.childmodule.dubbing.ui.onedub;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class OneDubViewModel extends ViewModel {
    public MutableLiveData<PlayStatus> status = new MutableLiveData<>();
    public MutableLiveData<Float> progress = new MutableLiveData<>();
    public boolean highlighted;

    /**
     * setValue must run on the main thread.
     */
    public void pause(){
        status.setValue(PlayStatus.PAUSE);
    }
}
