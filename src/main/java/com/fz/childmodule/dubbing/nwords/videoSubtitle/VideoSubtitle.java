/*
 * A course item extended with subtitle playback data: where to start the video, how long the word
 * plays, and English and Chinese subtitle text.
 */
package com.fz.childmodule.dubbing.nwords.videoSubtitle;

import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.lib.childbase.data.IKeep;

public class VideoSubtitle extends CourseDetail {

    public int wordDuration; // 单词的播放时长
    public int endTime;
    public String original_audio;
    public String matchWord; // 字幕匹配词
    /**
     * The default -1 means no seek; the list seeks only when this is 0 or more.
     */
    public int seekTime = -1;

    public int playNum; // 控制只在第一播放时才seek

    public Srt srt;

    public static class Srt implements IKeep {
        public Include include;

        public static class Include implements IKeep {
            public String en;
            public String cn;
        }
    }
}
