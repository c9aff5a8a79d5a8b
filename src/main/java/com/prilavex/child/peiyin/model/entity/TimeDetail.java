/*
 * Lesson slot record with a status code from the STATUS constants and begin and end times. Three
 * checks combine the status with a comparison of this slot's uid against the current user's uid
 * from UserProxy. Each check reads UserProxy on every call, so the results follow whichever user
 * is current at that moment.
 */
package com.prilavex.child.peiyin.model.entity;

import com.prilavex.child.peiyin.model.proxy.UserProxy;

import java.io.Serializable;

/**
 * 上课时间段信息
 */
public class TimeDetail implements Serializable{
    public long uid;
    public long id;
    public long mt_id;
    public long tch_id;
    public int lsn_sel_status; //0未选 1已选 2上课中 3下课 4学生请假 5学生逃课 6老师请假 7老师逃课
    public long lsn_begin_time;
    public long lsn_end_time;
    public long sc_id;

    public static final int STATUS_UNCHOSED = 0; //未选
    public static final int STATUS_CHOSED = 1; //已选
    public static final int STATUS_CLASSING = 2; //上课中
    public static final int STATUS_CLASSED = 3; //下课
    public static final int STATUS_SUDENT_ASK_LEAVE = 4;//学生请假
    public static final int STATUS_SUDENT_DITCHING = 5;//学生逃课
    public static final int STATUS_TEACHER_ASK_LEAVE = 6; //老师请假
    public static final int STATUS_TEACHER_DITCHING = 7; //老师逃课


    /**
     * True when the slot is taken by someone else. For example, status 1 with another user's uid
     * gives true, while status 1 with the current uid gives false. Status 0 always gives false.
     */
    public boolean isFull() {
        return lsn_sel_status != STATUS_UNCHOSED && uid != UserProxy.getInstance().getUser().uid;
    }

    /**
     * Builds on isFull. Status 1 owned by the current user is not full but still returns false, so
     * the slot must be neither held by another user nor in the chosen state.
     */
    public boolean canChose() {
        return ! isFull() && this.lsn_sel_status != STATUS_CHOSED;
    }

    /**
     * True for any non-zero status whose uid equals the current user's uid. For example, status 2
     * with the current uid gives true.
     */
    public boolean isChoseByMe() {
        return lsn_sel_status != STATUS_UNCHOSED && uid == UserProxy.getInstance().getUser().uid;
    }
}
