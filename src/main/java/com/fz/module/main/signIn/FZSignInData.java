/*
 * Holds a sign-in screen's data: counters, server time, sign-in records, a banner, a prize and
 * reward lists, reached through getters and setters. The flags if_open and today_sign are stored
 * as 1 or 0 and shown as booleans by their accessors. getSupplyStoneNum derives a stone count from
 * the magic_stone list. The outer class and every nested class except Banner carry a static
 * ChangeQuickRedirect field for the Robust PatchProxy hook, but only getSupplyStoneNum passes
 * through it here.
 */
package com.fz.module.main.signIn;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

@Keep
public class FZSignInData implements IKeep{
    /**
     * Robust hook that PatchProxy.proxy checks; while no patch is installed for a method, that
     * method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public int card_num;
    public int day;
    public long now_time;
    public RecordListBean record_list;
    public Banner banner;
    /**
     * Kept as an int for the payload; getIf_open treats only 1 as true, so 0, 2 or any other value
     * reads as false.
     */
    public int if_open;

    public long open_bag_time;

    public long reg_time;
    public List<Medal> magic_stone;
    public List<Medal> box_3;
    public List<Medal> box_7;

    public int today_sign;
    public int total_day;
    public Prize prize;

    /**
     * Returns the nums of the first magic_stone entry whose sign_days is 0, unless a supported
     * patch supplies the result first. For example, entries {sign_days 3, nums 10} and {sign_days
     * 0, nums 7} give 7.
     */
    public int getSupplyStoneNum() {
        // The arguments are the method's empty argument list, this instance, the hook field, a
        // non-static flag, the method's patch id, and int as the return type.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34016, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        try {
            for (Medal medal : magic_stone) {
                if (medal.sign_days == 0) {
                    return medal.nums;
                }
            }
        }catch (Exception e){
            // missing stone list falls back to the default below
        }
        // Also returned when the list is empty or no entry has sign_days 0.
        return 5;
    }

    public long getRegTime() {
        return reg_time;
    }

    public long getOpenBagTime() {
        return open_bag_time;
    }

    public Prize getPrize() {
        return prize;
    }

    public boolean getIf_open() {
        return if_open == 1;
    }

    public int getTotal_day() {
        return total_day;
    }

    public int getCard_num() {
        return card_num;
    }

    public int getDay() {
        return day;
    }

    public long getNow_time() {
        return now_time;
    }

    public RecordListBean getRecord_list() {
        return record_list;
    }

    /**
     * Only a stored 1 counts as signed today; setToday_sign writes 1 or 0, so a set followed by a
     * get returns the same value.
     */
    public boolean getToday_sign() {
        return today_sign == 1;
    }

    /**
     * Returns the magic_stone list itself, not box_3 or box_7, so changes made by the caller show
     * up in this object.
     */
    public List<Medal> getMedal() {
        return magic_stone;
    }

    public void setCard_num(int card_num) {
        this.card_num = card_num;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * Turns the boolean back into the 1 or 0 form that getIf_open reads.
     */
    public void setIf_open(boolean if_open) {
        this.if_open = if_open?1:0;
    }

    public void setNow_time(long now_time) {
        this.now_time = now_time;
    }

    public void setRecord_list(RecordListBean record_list) {
        this.record_list = record_list;
    }

    public void setToday_sign(boolean today_sign) {
        this.today_sign = today_sign?1:0;
    }

    public void setTotal_day(int total_day) {
        this.total_day = total_day;
    }

    @Keep
    public static class Prize implements IKeep{
        public static ChangeQuickRedirect changeQuickRedirect;

        public int id;
        public String uid;
        public int prize_id;
        public String title;
        public String pic;
        public String dec;
        public String day;
        public String type;
        public String start_time;
        public String end_time;

        public int getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public int getPrize_id() {
            return prize_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getDec() {
            return dec;
        }

        public String getDay() {
            return day;
        }

        public String getType() {
            return type;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setPrize_id(int prize_id) {
            this.prize_id = prize_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setDec(String dec) {
            this.dec = dec;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }

    @Keep
    public static class Medal implements IKeep{
        public static ChangeQuickRedirect changeQuickRedirect;
        public int id;
        public String title;
        public String pic;
        public int sign_days;
        public int nums;
        public int type;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public int getId() {
            return id;
        }

        public int getDay() {
            return sign_days;
        }

        public int getNums() {
            return nums;
        }

        public int getType() {
            return type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setDay(int sign_days) {
            this.sign_days = sign_days;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    @Keep
    public static class RecordListBean implements IKeep{
        public static ChangeQuickRedirect changeQuickRedirect;
        public int continuite_day;
        public List<Time> start_mon;
        public List<Time> now_mon;
        public List<Time> second_mon;

        public int getContinuite_day() {
            return continuite_day;
        }

        public List<Time> getStart_mon() {
            return start_mon;
        }

        public List<Time> getNow_mon() {
            return now_mon;
        }

        public List<Time> getSecond_mon() {
            return second_mon;
        }

        @Keep
        public static class Time implements IKeep{
            public static ChangeQuickRedirect changeQuickRedirect;
            public long time;

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }

    public static class Banner implements IKeep{
        public String id;
        public String title;
        public String pic;
        public String url;
    }
}
