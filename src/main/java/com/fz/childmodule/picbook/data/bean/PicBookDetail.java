/*
 * Holds a picture book's detail data: flags for the current user, the book itself in
 * IllustrationBean with its pages, the user's own dub in MyShow, and the share texts. The outer
 * class answers ICourseStatus and purchase questions by delegating each one to illustration, and
 * returns false or 0 when illustration is null. IllustrationBean turns raw string fields into
 * booleans by exact "1" or "2" matches. It derives the buy length from buy_days and the
 * limited-free window from timestamps in Unix seconds, which it compares with the current clock.
 */
package com.fz.childmodule.picbook.data.bean;

import com.fz.childmodule.picbook.data.impl.ICourseStatus;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;

import java.util.Date;
import java.util.List;

/**
 * 绘本详情
 */

public class PicBookDetail implements ICourseStatus, IKeep {

    public String isCollected;
    public String isRead;
    public String isListened;

    public IllustrationBean illustration;
    public String feedback_url;

    /**
     * 我的配音
     */
    public MyShow my_show;

    /**
     * 分享内容标题
     */
    public String share_title;
    /**
     * 分享内容描述
     */
    public String share_desc;
    /**
     * 分享图标
     */
    public String share_pic;

    /**
     * 分享页面地址
     */
    public String share_html;


    /**
     * Flag fields arrive as strings and only "1" means true, so null and "0" both read as false.
     */
    public boolean isCollected() {
        return "1".equals(isCollected);
    }

    public boolean isListened() {
        return "1".equals(isListened);
    }

    public boolean isRead() {
        return "1".equals(isRead);
    }

    /**
     * The delegating methods from here on share one rule: with no illustration they report false
     * or 0, so callers need no null check.
     */
    @Override
    public boolean isVipBook() {
        return illustration != null && illustration.isVip();
    }

    @Override
    public boolean isLimitedFree() {
        return illustration != null && illustration.isLimitedFree();
    }

    /**
     * Returns the seconds left until the free window ends. A result of 0 also covers a missing
     * illustration, so 0 cannot tell "no data" from "ends now".
     */
    public long getLimitedFreeTime() {
        return illustration != null ? illustration.getLimitedFreeTime() : 0;
    }

    public boolean isAudition() {
        return illustration != null && illustration.isAudition();
    }

    public boolean isBuy() {
        return illustration != null && illustration.isBuy();
    }

    public int getBuyMonth() {
        return illustration != null ? illustration.getBuyMonth() : 0;
    }

    public boolean isExplain() {
        return illustration != null && illustration.isExplain();
    }

    @Override
    public boolean isNeedBuy() {
        return illustration != null && illustration.isNeedBuy();
    }

    public static class IllustrationBean implements IKeep {


        public String illustration_id;
        public String tag;
        public String update_time;
        public int buy_days;
        public String explain_switch;
        public String limited_free_start_time;
        public String limited_free_end_time;
        public String id;
        public String title;
        public String pic;
        public String sort;
        public String illustration_serie_id;
        public List<PagesBean> pages;
        public String platform;
        public String permit_client;
        public String copyright;
        public String description;


        /**
         * 是否收费
         */
        public String is_needbuy;

        public String views;
        public String shows;
        public String editor;
        public String editor_uid;

        /**
         * 词汇量
         */
        public String word_amount;
        public String status;
        public String difficulty_id;
        /**
         * 是否会员免费
         */
        public String is_vip;
        public float price;
        public String illustration_isbuy;

        public String difficultyTitle;
        public String create_time;

        /**
         * 已订阅人数
         */
        public String show_peoples;

        /**
         * Converts buy_days to months. Negative values pass through unchanged, and getValidity
         * reads them as no expiry. Values from 0 to 29 days count as one month, and longer spans
         * round down, so 75 days gives 2.
         */
        public int getBuyMonth() {
            return buy_days < 0 ? buy_days : (buy_days < 30 ? 1 : buy_days / 30);
        }

        /**
         * The end time is in seconds, so the clock is divided by 1000. For example, an end 1000
         * seconds ahead returns 1000, and the result turns negative once the end has passed. Any
         * parse failure, including a null field, returns 0.
         */
        public long getLimitedFreeTime() {
            try {
                Date date = new Date();
                return Long.parseLong(limited_free_end_time) - (date.getTime() / 1000);
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * A negative month count yields 长期有效. Otherwise the method returns the month count
         * followed by 个月, so 90 days gives "3个月".
         */
        public String getValidity() {
            if (getBuyMonth() < 0) {
                return "长期有效";
            }
            return getBuyMonth() + "个月";
        }

        /**
         * An is_needbuy of "2" marks audition and "1" marks a paid book (isNeedBuy). Any other
         * value matches neither.
         */
        public boolean isAudition() {
            return "2".equals(is_needbuy);
        }

        public boolean isBuy() {
            return "1".equals(illustration_isbuy);
        }

        public boolean isExplain() {
            return "1".equals(explain_switch);
        }

        /**
         * Both bounds must be non-empty. Each is scaled from seconds to milliseconds, and the
         * window excludes both ends. Unlike getLimitedFreeTime, a bound that is not a number
         * throws NumberFormatException here instead of returning a default.
         */
        public boolean isLimitedFree() {
            if (!FZUtils.isEmptyString(limited_free_start_time) && !FZUtils.isEmptyString(limited_free_end_time)) {
                Date date = new Date();
                return Long.parseLong(limited_free_start_time) * 1000 < date.getTime()
                        && Long.parseLong(limited_free_end_time) * 1000 > date.getTime();
            }
            return false;
        }

        public boolean isNeedBuy() {
            return "1".equals(is_needbuy);
        }

        public boolean isVip() {
            return "1".equals(is_vip);
        }

        public static class PagesBean implements IKeep {

            public String id;
            public String illustration_id;
            public String srt_switch;
            public String status;
            public String explain_audio;
            public String create_time;
            public String pic;
            public String srt;
            public String update_time;
            public String sort;
            public String big_srt_switch;
            public String original_audio;
        }
    }
}
