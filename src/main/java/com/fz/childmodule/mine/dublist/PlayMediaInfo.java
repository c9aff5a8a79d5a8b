/*
 * Serializable bundle of video sources, with a local path and two alternate variants, plus English
 * subtitle and local subtitle paths, a cover, and whether subtitles are shown. @Keep stops code
 * shrinking from renaming or removing its members.
 */
package com.fz.childmodule.mine.dublist;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PlayMediaInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized copies readable while the class shape stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    public String video;
    public String video_local;
    public String video100;
    public String video300;
    public String subtitle_en;
    public String subtitle_en_local;
    public String cover;
    public boolean isShowSrt;

    /**
     * This shorter constructor leaves video100 and video300 null.
     */
    public PlayMediaInfo(boolean isShowSrt, String video, String video_local, String subtitle_en, String subtitle_en_local, String cover){
        this.video = video;
        this.video_local = video_local;
        this.subtitle_en = subtitle_en;
        this.subtitle_en_local = subtitle_en_local;
        this.cover = cover;
        this.isShowSrt = isShowSrt;
    }
    public PlayMediaInfo(boolean isShowSrt, String video, String video_local, String subtitle_en, String subtitle_en_local,
                         String cover, String video100,String video300){
        this.video = video;
        this.video100=video100;
        this.video300=video300 ;
        this.video_local = video_local;
        this.subtitle_en = subtitle_en;
        this.subtitle_en_local = subtitle_en_local;
        this.cover = cover;
        this.isShowSrt = isShowSrt;
    }

    @Override
    public String toString(){
        // Prints every field, including nulls, as bracketed name:value pairs.
        return "[video:"+video+"][video100:"+video100+"][video300:"+video300+"][video_local:"+video_local+"][subtitle_en:"+subtitle_en
                +"][subtitle_en_local:"+subtitle_en_local+"][cover:"+cover+"][isShowSrt:"+isShowSrt+"]";
    }

}
