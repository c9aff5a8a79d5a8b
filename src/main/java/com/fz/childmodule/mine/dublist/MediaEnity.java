/*
 * Plain data holder that pairs a video file path with its subtitles and a duration. The subtitles
 * are kept both as a parsed Srt list and as a subtitle file path. @Keep stops code shrinking from
 * stripping or renaming its members.
 */
package com.fz.childmodule.mine.dublist;

import com.fz.childmodule.mine.data.javabean.Srt;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MediaEnity {
    private String videoPath;
    private List<Srt> srtList;
    private int duration;
    private String srtPath;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public List<Srt> getSrtList() {
        return srtList;
    }

    public void setSrtList(List<Srt> srtList) {
        this.srtList = srtList;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSrtPath(String srtPath) {
        this.srtPath = srtPath;
    }

    public String getSrtPath(){
        return this.srtPath;
    }

    @Override
    public String toString() {
        // srtList is appended only when non-null, so a null list adds no srtList section instead
        // of printing null.
        String s = "[videoPath:" + videoPath + "][duration:" + duration + "][srtPath:" + srtPath + "]";
        if (srtList != null){
            s = s + "[srtList:" + srtList.toString()+ "]";
        }
        return s;
    }
}
