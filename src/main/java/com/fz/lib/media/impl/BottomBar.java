/*
 * Supplies a control bar's seek bar and its current-time and duration labels.
 */
package com.fz.lib.media.impl;

import android.widget.SeekBar;
import android.widget.TextView;

public interface BottomBar {
    SeekBar getSeekBar();

    TextView getCurrentTimeView();

    TextView getDurationView();
}
