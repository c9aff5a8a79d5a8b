/*
 * Models a mission response: a finish value, an Active block with a count and its prize list, and
 * the task list. Each TaskItem carries a numeric status that matches the STATUS_ constants (1 in
 * progress, 2 done but unclaimed, 3 claimed, per the field comment). It also carries a mark
 * string, which the three boolean checks compare against fixed constants to tell task kinds apart.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class MissionDetail implements IKeep {
    public String finish;
    public Active active;
    public ArrayList<TaskItem> task;

    public static class TaskItem implements IKeep {
        public static final int STATUS_ING   = 1;
        public static final int STATUS_UNREC = 2;
        public static final int STATUS_DONE  = 3;

        public static final String MARK_VIP = "day_vip";
        public static final String MARK_SVIP = "day_svip";
        public static final String MARK_DAY_RECEIVE_STRENGTH = "day_receive_strength";

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         title,--任务名称
         scheme,--跳转路径
         mark,--day_vip代表VIP任务
         sort--排序
         status--1进行中、2已完成未领取、3已完成已领取
         */
        public String id;
        public String task_id;
        public String task_type;
        public String task;
        public String title;
        public String type;
        public String scheme;
        public String magic_exp;
        public String magic_stone;
        public String magic_active;
        public String num;
        public String need;
        public String url;
        public String mark;
        public String toast;
        public String create_time;
        public String sort;
        /**
         * Compare this with STATUS_ING, STATUS_UNREC or STATUS_DONE; an unset status stays 0,
         * which matches none of them.
         */
        public int status;
        public String strength;


        /**
         * Each check calls equals on the constant, so a null mark returns false instead of
         * throwing. Because the three marks differ, a task passes at most one of the checks.
         */
        public boolean isVipTask() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32337, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            return MARK_VIP.equals(mark);
        }
        public boolean isSVipTask() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32338, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            return MARK_SVIP.equals(mark);
        }
        /**
         * True only when mark equals MARK_DAY_RECEIVE_STRENGTH. A supported PatchProxy result is
         * returned first, as in the other two checks.
         */
        public boolean isWorkKingTask() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32339, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            return MARK_DAY_RECEIVE_STRENGTH.equals(mark);
        }
    }

    /**
     * Pairs the num value with its list of prizes.
     */
    public class Active implements IKeep {
        public String num;
        public ArrayList<Prizes> prizes;
    }

    /**
     * One prize entry; every field is a string except the int is_receive.
     */
    public static class Prizes implements IKeep {
        /**
         prize,--标题
         prize_str,--描述
         */
        public String create_time;
        public int is_receive;
        public String type;
        public String prize;
        public String id;
        public String num;
        public String prize_str;
        public String status;
        public String title;
        public String condition;
    }
}
