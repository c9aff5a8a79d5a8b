/*
 * Serializable bundle of the sources a player needs for one video: remote and local video
 * addresses, 100k and 300k variants, remote and cached English subtitles, a cover URL and whether
 * subtitles are shown. Two constructors fill it, and the shorter one leaves video100 and video300
 * null. toString prints every field in bracketed key:value pairs.
 */
package com.fz.childmodule.mine.data.javabean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 的视频网络地址或者本地地址
 */
@Keep
public class PlayMediaInfo implements Serializable {
    public static final long serialVersionUID = 1;

    public String video;//播放的视频网络地址
    public String video_local;//本地的视频缓存地址
    public String video100;//100k的视频
    public String video300;//300k的视频

    public String subtitle_en;//播放英文字幕的网络地址
    public String subtitle_en_local;//英文字幕网络地址起本地缓存地址（从网络下载下来的缓存地址）

    public String cover;//生成的视频封面网络地址
    public boolean isShowSrt;//是否显示srt
    public PlayMediaInfo(boolean isShowSrt, String video, String video_local, String subtitle_en, String subtitle_en_local, String cover) {
        this.video = video;
        this.video_local = video_local;
        this.subtitle_en = subtitle_en;
        this.subtitle_en_local = subtitle_en_local;
        this.cover = cover;
        this.isShowSrt = isShowSrt;
    }

    /**
     * The argument order differs from the field order: video100 and video300 come last, after
     * cover.
     */
    public PlayMediaInfo(boolean isShowSrt, String video, String video_local, String subtitle_en, String subtitle_en_local, String cover, String video100, String video300) {
        this.video = video;
        this.video100 = video100;
        this.video300 = video300;
        this.video_local = video_local;
        this.subtitle_en = subtitle_en;
        this.subtitle_en_local = subtitle_en_local;
        this.cover = cover;
        this.isShowSrt = isShowSrt;
    }

    @Override
    public String toString() {
        // A null field prints as "null", for example "[video:a.mp4][video100:null]...", because
        // StringBuilder.append writes null that way.
        return new StringBuilder("[video:")
                .append(video)
                .append("][video100:")
                .append(video100)
                .append("][video300:")
                .append(video300)
                .append("][video_local:")
                .append(video_local)
                .append("][subtitle_en:")
                .append(subtitle_en)
                .append("][subtitle_en_local:")
                .append(subtitle_en_local)
                .append("][cover:")
                .append(cover)
                .append("][isShowSrt:")
                .append(isShowSrt)
                .append("]")
                .toString();
    }
}
