/*
 * Defines the status codes allowed for ints annotated with VideoStatus. The codes are not
 * contiguous: error is -1 and ended is 5.
 */
package com.fz.lib.media.impl;

import androidx.annotation.IntDef;

@IntDef({VideoStatus.STATE_NO_STSTE, VideoStatus.STATE_IDLE, VideoStatus.STATE_BUFFERING,
        VideoStatus.STATE_PLAYING, VideoStatus.STATE_ENDED, VideoStatus.STATE_ERROR})
public @interface VideoStatus {
    int STATE_NO_STSTE = 0;
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_PLAYING = 3;
    int STATE_ENDED = 5;
    int STATE_ERROR = -1;
}
