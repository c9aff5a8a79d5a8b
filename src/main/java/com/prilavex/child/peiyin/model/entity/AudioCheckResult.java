/*
 * Holds two strings of course ids, one for courses open to recording and one for courses whose
 * recording has ended.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

public class AudioCheckResult implements Serializable {
    /**
     * 经过审核需要录音的课程id
     */
    public String open_ids;
    /**
     * 已经结束录音的课程id
     */
    public String over_ids;
}
