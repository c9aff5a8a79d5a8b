/*
 * Presenter side of the trimming screen: the chosen start and end turned into times and a label,
 * source and output paths, size and length limits, and keys for cached thumbnails.
 */
package com.fz.lib.childbase.videopicker.contract;

import com.fz.lib.base.mvp.IBasePresenter;

public interface VideoCutContract$Presenter extends IBasePresenter {
    String formatSelectedTime(float start, float end);
    boolean hasValidSelection();
    boolean isRemoteFile();
    String getCutOutputPath();
    boolean isLocalFile();
    int getMaxSizeMb();
    long getEndTimeMs();
    boolean isSizeWithinLimit();
    String getSourcePath();
    int getMinSeconds();
    long getStartTimeMs();

    String formatFrameKey(int index);
}
