/*
 * Carries one comment on an album audio: author, reply target, text, and a voice clip reference
 * with its length in audio_timelen.
 */
package com.fz.childmodule.dubbing.newFm.model.bean;

import com.fz.lib.childbase.data.IKeep;

public class FZFmAudioComment implements IKeep {
    public String audio;
    public String audio_lesson_id;
    public int audio_timelen;
    public String avatar;
    public String comment;
    public String comment_id;
    public String id;
    public String nickname;
    public String to_nickname;
    public String uid;

}
