/*
 * Serializable record of one paid call between a student and a teacher, filled from server data.
 * Status codes are kept as constants, and getters expose selected fields.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class CallHistoryItem implements Serializable,IKeep {

    /**
     * Status values: the negatives are the cancellation outcomes plus STATUS_MATCH, and the
     * positives run from 1 to 4, from call start through answer and hang-up to settlement.
     */
    public static final int STATUS_CANCEL_USER = -1;//学生取消
    public static final int STATUS_CANCEL_TEACHER = -2;//老师取消
    public static final int STATUS_MATCH = -3;
    public static final int STATUS_CANCEL_SYSTEM = -4;
    public static final int STATUS_CALL_BEGIN = 1;
    public static final int STATUS_ANSWER_BEGIN = 2;//接听
    public static final int STATUS_CALL_FINISH = 3;//挂断
    public static final int STATUS_BALANCE_FINISH = 4;//已结算

    public long id; // 通话id
    public int status;
    public long uid;
    public String nickname;
    public String avatar;
    public long tch_id;
    public String tch_nickname;
    public String tch_avatar;
    public String content;
    public String teach_star;
    public String tch_comment;
    public int minutes;
    public long create_time;
    public float price;
    public float amount;
    public String audio;
    public String file_audio;

    public long tch_ucid;
    public String share_url;
    public String room_id;
    public int fund_type;

    public String monthString;
    public boolean showTop;

    public String getTeacherComment() {
        return tch_comment;
    }

    /**
     * Exposes id, the call id, under the cid name.
     */
    public long getCid() {
        return id;
    }

    public int getType() {
        return 0;
    }

    public String getTeacherName() {
        return tch_nickname;
    }

    public String getTeacherAvatar() {
        return tch_avatar;
    }

    public String getStudentName() {
        return null;
    }

    public String getStudentAvatar() {
        return avatar;
    }

    public int getStatus() {
        return status;
    }

    public long getCreateTime() {
        return create_time;
    }

    public int getMinutes() {
        return minutes;
    }


    public float getAmount() {
        return amount;
    }

    public long getUid() {
        return tch_id;
    }
}
