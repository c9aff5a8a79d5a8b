/*
 * Wraps word-learning statistics received as strings and turns them into display text and flags
 * for the new-words and review sections. The numeric fields are parsed with Integer.parseInt at
 * read time, so a non-empty, non-numeric value throws NumberFormatException from getNewWords,
 * getType or isHaveNewWords; empty values are caught first by FZUtils.isEmptyString. reviews_type
 * drives getReviewWords, getType and the three review predicates.
 */
package com.fz.childmodule.dubbing.nwords.model.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZNewWordsStatisticalBean implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String total;
    public String learnings;
    public String grasps;
    public String day_adds; //今天新增
    public String week_adds;   //一周新增
    public String week_grasps;  //一周掌握
    public String no_learnings;    //未学习的
    public String reviews_type;  //1=开启复习计划 2=可复习单词  3=今日已完成复习 4=今日不需要复习
    public String reviews;  //可复习单词数量

    /**
     * Builds the new-word line only when no_learnings parses above zero; a day_adds of zero or
     * below gives the fixed 今日配音生词0, and a positive one is appended as received, so 05 stays 05.
     * Example: no_learnings 4 and day_adds 2 give 今日配音生词2, while no_learnings 0 gives 没有待学新词了~
     * whatever day_adds holds.
     */
    public String getNewWords() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5262, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!FZUtils.isEmptyString(no_learnings) && Integer.parseInt(no_learnings) > 0) {
            // an empty day_adds falls through to the "no new words" text
            if (!FZUtils.isEmptyString(day_adds)) {
                if (Integer.parseInt(day_adds) > 0) {
                    return new StringBuilder("今日配音生词").append(day_adds).toString();
                }
                return "今日配音生词0";
            }
        }
        return "没有待学新词了~";
    }

    public String getReviewType() {
        return reviews_type;
    }

    /**
     * Maps reviews_type to the review line: 1 gives an empty string, 2 appends reviews as
     * received, and 3 and 4 give fixed texts; an empty type or any other code gets the same text
     * as 4.
     */
    public String getReviewWords() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5268, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!FZUtils.isEmptyString(reviews_type)) {
            switch (reviews_type) {
                case "1":
                    return "";
                case "2":
                    return new StringBuilder("今日待复习").append(reviews).toString();
                case "3":
                    return "今日复习已完成~";
                case "4":
                    return "今日不需要复习哦~";
            }
        }
        return "今日不需要复习哦~";

    }

    /**
     * Returns reviews_type as an int, or 4 when it is empty; an unlisted code such as 7 comes back
     * as 7, unlike getReviewWords, which shows the type 4 text for it.
     */
    public int getType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5267, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (!FZUtils.isEmptyString(getReviewType())) {
            return Integer.parseInt(getReviewType());
        } else {
            return 4;
        }
    }

    /**
     * Same test as the outer condition of getNewWords.
     */
    public boolean isHaveNewWords() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5263, new Class[0], Boolean.TYPE);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : !FZUtils.isEmptyString(no_learnings) && Integer.parseInt(no_learnings) > 0;
    }

    /**
     * Each of these three predicates compares reviews_type with one code: 2 here, 3 for
     * isReviewComplete and 1 for isReviewSetting.
     */
    public boolean isHevReviewWords() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5265, new Class[0], Boolean.TYPE);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : !FZUtils.isEmptyString(getReviewType()) && "2".equals(getReviewType());
    }

    public boolean isReviewComplete() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5266, new Class[0], Boolean.TYPE);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : !FZUtils.isEmptyString(getReviewType()) && "3".equals(getReviewType());
    }

    public boolean isReviewSetting() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5264, new Class[0], Boolean.TYPE);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : !FZUtils.isEmptyString(getReviewType()) && "1".equals(getReviewType());
    }
}
