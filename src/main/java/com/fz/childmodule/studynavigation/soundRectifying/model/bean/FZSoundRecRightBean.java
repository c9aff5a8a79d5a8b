/*
 * Holds a time string, a retry flag and an audio key, all set by its one constructor; the fields
 * stay public and can still be written afterwards.
 */
package com.fz.childmodule.studynavigation.soundRectifying.model.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

@Keep
public class FZSoundRecRightBean implements IKeep{
    public String time;
    public boolean isNeedReTry;
    public String audio_key;

    public FZSoundRecRightBean(String time, boolean isNeedReTry, String audio_key) {
        this.time = time;
        this.isNeedReTry = isNeedReTry;
        this.audio_key = audio_key;
    }
}
