/*
 * Contract for a video view that reports its playback position and total length.
 */
package com.fz.lib.media.impl;

public interface IVideoView<T> {
    /**
     * 获取当前播放的时间
     */
    int getCurDuration();

    /**
     * 获取视频总时长
     */
    int getDuration();
}
