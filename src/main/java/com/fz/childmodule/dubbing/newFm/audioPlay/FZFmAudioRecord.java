/*
 * Holds the saved playback state of one audio lesson: album id, audio id, completion flag, last
 * progress, duration and the time of the last save. A constructor taking every field and a
 * no-argument one are provided, along with a getter and setter for each field.
 */
package com.fz.childmodule.dubbing.newFm.audioPlay;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class FZFmAudioRecord implements IKeep {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Boxed so it can stay null; the playback service never sets it.
     */
    public Long id;
    public long fmId;
    public long audioId;
    /**
     * Set true by saveRecord only when a lesson played to the end, in which case progress equals
     * duration.
     */
    public boolean isComplete;
    public int progress;
    /**
     * Milliseconds from System.currentTimeMillis, taken when saveRecord ran.
     */
    public long lastPlayTime;
    public long duration;
    public FZFmAudioRecord(Long id, long fmId, long audioId, boolean isComplete,
            int progress, long lastPlayTime, long duration) {
        this.id = id;
        this.fmId = fmId;
        this.audioId = audioId;
        this.isComplete = isComplete;
        this.progress = progress;
        this.lastPlayTime = lastPlayTime;
        this.duration = duration;
    }
    public FZFmAudioRecord() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public long getFmId() {
        return this.fmId;
    }
    public void setFmId(long fmId) {
        this.fmId = fmId;
    }
    public long getAudioId() {
        return this.audioId;
    }
    public void setAudioId(long audioId) {
        this.audioId = audioId;
    }
    public boolean getIsComplete() {
        return this.isComplete;
    }
    public void setIsComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }
    public int getProgress() {
        return this.progress;
    }
    public void setProgress(int progress) {
        this.progress = progress;
    }
    public long getLastPlayTime() {
        return this.lastPlayTime;
    }
    public void setLastPlayTime(long lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }
    public long getDuration() {
        return this.duration;
    }
    public void setDuration(long duration) {
        this.duration = duration;
    }
}
