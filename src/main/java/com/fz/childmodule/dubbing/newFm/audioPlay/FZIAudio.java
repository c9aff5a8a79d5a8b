/*
 * Describes one playable lesson: ids, names, stream URL and purchase flags, which the service
 * reads to report, record and gate playback.
 */
package com.fz.childmodule.dubbing.newFm.audioPlay;

public interface FZIAudio {

    /**
     * 得到音频数据的唯一标示ID
     */
    String getAlbumId();

    String getCourseName();

    String getAudioId();

    /**
     * 该音频章节名称
     */
    String getAudioName();

    int getAudioPosition();

    String getAudioUrl();

    boolean isAudition();

    boolean isBuy();

    /**
     * 判断是否需要收费
     */
    boolean needBuy();

    String getTeacherName();

    String getTeacherId();

}
