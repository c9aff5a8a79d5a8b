/*
 * Presenter side of the video picker: the loaded video list, whether several can be chosen, and
 * the minimum and maximum counts.
 */
package com.fz.lib.childbase.videopicker.contract;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.videopicker.VideoInfo;

import java.util.List;

public interface VideoPickerContract$Presenter extends IBasePresenter {
    boolean isMultiSelect();

    List<VideoInfo> getVideos();

    int getMaxCount();

    int getMinCount();
}
