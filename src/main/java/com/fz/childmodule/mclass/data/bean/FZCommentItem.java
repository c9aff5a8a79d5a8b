/*
 * Holds one text or audio comment on a task between a student and a teacher. numberFormat reads
 * comment_duration, which the two duration formatters interpret differently: getFormatDuration as
 * milliseconds and getDuration as seconds. getCreateTime formats create_time seconds, and isSender
 * compares uid with the current user from ClassProviderManager.
 */
package com.fz.childmodule.mclass.data.bean;

import android.content.Context;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZCommentItem implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 评论类型：1文字，2语音
     */
    public static final int COMMENT_TYPE_TEXT = 1;
    public static final int COMMENT_TYPE_AUDIO = 2;

    public String id;
    /**
     * Seconds, which getCreateTime converts to milliseconds.
     */
    public long create_time;
    public String is_read; //1是已读，0是未读
    public String uid;
    public String stu_uid;
    public String stu_nickname;
    public String tch_uid;
    public String tch_nickname;
    public String task_id;
    /**
     * task_type：0 家务，1 学习，2 教艺,见（Constant）
     */
    public String task_type;
    public String comment;//comment_type为1的时候是文字评论，为2的时候是音频地址
    public int comment_type;
    public String comment_duration; //音频的时候 这个有时长

    /**
     * Null or non-numeric text such as "12a" returns defaultValue instead of throwing.
     */
    private int numberFormat(String data, int defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data, new Integer(defaultValue)}, this,
                changeQuickRedirect, false, 9440, new Class[]{String.class, int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        try {
            return Integer.parseInt(data);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * comment_duration is read as milliseconds here: 65000 gives 01:05, and a leftover fraction
     * of a second rounds up to a whole second.
     */
    public String getFormatDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9436,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // 65001 ms gives (65001 + 999) / 1000 = 66 seconds, which is 1 minute and 6 seconds, shown
        // as "01:06".
        int minute = (numberFormat(comment_duration, 0) + 999) / 1000 / 60;
        // A leftover fraction of a second rounds up to a whole second before splitting into
        // minutes and seconds.
        int second = (numberFormat(comment_duration, 0) + 999) / 1000 % 60;
        return Utils.padTwoDigits(minute) + ":" + Utils.padTwoDigits(second);
    }

    /**
     * comment_duration is read as seconds here: 61 gives 01:01.
     */
    public String getDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9437,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The same field read as seconds: 65 gives "01:05" here, while getFormatDuration turns 65
        // into "00:01".
        int minute = numberFormat(comment_duration, 0) / 60;
        int second = numberFormat(comment_duration, 0) % 60;

        return Utils.padTwoDigits(minute) + ":" + Utils.padTwoDigits(second);
    }

    public String getCreateTime(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 9438,
                new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // create_time is a long, so the multiplication by 1000 is done in long arithmetic.
        return FZUtils.formatTime(context, 1000 * create_time);
    }

    public boolean isSender() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9439,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Calling equals on the current user's id means a null uid gives false.
        return ClassProviderManager.getInstance().getUser().getStringUid().equals(uid);
    }


}
