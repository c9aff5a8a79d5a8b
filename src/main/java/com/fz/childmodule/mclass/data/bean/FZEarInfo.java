/*
 * Describes one listening track and exposes it to the audio player through FZIAudio, with cate_id
 * serving as the album id. Every track reports itself as audition-enabled, bought and not needing
 * purchase, and none is locked.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.media.audio.FZIAudio;

import java.util.List;

public class FZEarInfo implements IKeep, FZIAudio {
    public String id;
    public String title;
    public String author;
    public String cover;
    public String cate_id;
    public String url;
    public List<FZEarSrt> srts;
    public int position;
    public int collect;
    public String srt;
    public long currentDuration;
    public String pic;

    public boolean isSelected;

    @Override
    public String getAudioId() {
        // String.valueOf turns a null id into the text "null" instead of returning null.
        return String.valueOf(id);
    }

    @Override
    public String getAudioUrl() {
        return url;
    }

    public String getAudioName() {
        return title;
    }

    public String getAudioPic() {
        // Returns cover; the separate pic field is not read by any method here.
        return cover;
    }

    @Override
    public String getAlbumId() {
        return cate_id;
    }

    @Override
    public boolean isAudition() {
        return true;
    }

    @Override
    public boolean isBuy() {
        return true;
    }

    @Override
    public boolean needBuy() {
        return false;
    }

    @Override
    public int getAudioPosition() {
        return position;
    }

    public void setAudioPosition(int position) {
        this.position = position;
    }

    public boolean isCollected() {
        // Any value of 1 or more counts as collected; 0 or a negative value does not.
        return collect >= 1;
    }

    public boolean isLock() {
        return false;
    }

}
