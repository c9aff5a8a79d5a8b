/*
 * Represents a video found by searching for a sentence and presents it as an FZICourseVideo, so
 * shared course-video lists can show and select it. Only id, title, pic (as cover), views (as
 * count), duration and the selection flag carry data. Every other interface getter returns a
 * constant, and the setters for tag, tag color, selectability, visibility, first and tracked drop
 * their argument. The Srt member holds the matched subtitle line with the lines before and after
 * it, each as cn and en strings.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 听到原句条目信息
 */
public class SrtSearchResult implements FZICourseVideo, IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int assign_times;
    public String id;
    public String views;
    public String title;
    public String pic;
    public int duration;
    public String matchWord;
    public boolean isSelected;
    /**
     * Starts at "1" for every new instance.
     */
    public String classCount = "1";
    public Srt srt;

    public int getAssign_times() {
        return assign_times;
    }

    @Override
    public String getCount() {
        return views;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean isFirst() {
        return false;
    }

    @Override
    public boolean isAlbum() {
        return false;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubTitle() {
        return null;
    }

    /**
     * Discards the tag, so getTag stays null.
     */
    @Override
    public void setTag(String s) {

    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public void setTagColorResId(int i) {

    }

    @Override
    public int getTagColorResId() {
        return 0;
    }

    /**
     * Ignores the flag, so isCanSelect always returns true.
     */
    @Override
    public void setIsCanSelect(boolean b) {

    }

    @Override
    public boolean isCanSelect() {
        return true;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public boolean isVisible() {
        // Stays false even after setVisible(true), because that setter stores nothing.
        return false;
    }

    @Override
    public void setFirst(boolean b) {

    }

    public String getMatchWord() {
        return matchWord;
    }

    public void setMatchWord(String matchWord) {
        this.matchWord = matchWord;
    }

    public Srt getSrt() {
        return srt;
    }

    public void setSrt(Srt srt) {
        this.srt = srt;
    }

    @Override
    public String getCover() {
        return pic;
    }

    @Override
    public void setVisible(boolean b) {

    }

    @Override
    public int getMiddleImg() {
        return 0;
    }

    @Override
    public boolean isClassic() {
        return false;
    }

    @Override
    public int getIconType() {
        return 0;
    }

    @Override
    public boolean isVip() {
        return false;
    }

    @Override
    public boolean isFree() {
        return false;
    }

    @Override
    public boolean isNeedBuy() {
        return false;
    }

    @Override
    public boolean isSecondStudy() {
        return false;
    }

    @Override
    public int getDateFrom() {
        return 0;
    }

    @Override
    public String getExpId() {
        return null;
    }

    @Override
    public String getStrategyId() {
        return null;
    }

    @Override
    public String getRetrieveId() {
        return null;
    }

    @Override
    public void setTracked(boolean b) {

    }

    @Override
    public boolean isTracked() {
        return false;
    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public String getRequestId() {
        return null;
    }

    @Override
    public String getHead() {
        return null;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public boolean isGuessLove() {
        return false;
    }

    @Override
    public boolean isStrategy() {
        return false;
    }

    @Override
    public boolean isCooperation() {
        return false;
    }

    @Override
    public boolean isBlue() {
        return false;
    }

    /**
     * The only interface setter that keeps its value, which isSelected then reads back.
     */
    @Override
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setAssign_times(int assign_times) {
        this.assign_times = assign_times;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getPic() {
        return pic;
    }

    /**
     * Groups three subtitle items (last, include and next), each left null unless bound or set.
     */
    public static class Srt implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Item last;
        public Item include;
        public Item next;

        public Item getLast() {
            return last;
        }

        public void setLast(Item last) {
            this.last = last;
        }

        public Item getInclude() {
            return include;
        }

        public void setInclude(Item include) {
            this.include = include;
        }

        public Item getNext() {
            return next;
        }

        public void setNext(Item next) {
            this.next = next;
        }

        public static class Item implements IKeep {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String cn;
            public String en;

            public String getCn() {
                return cn;
            }

            public void setCn(String cn) {
                this.cn = cn;
            }

            public String getEn() {
                return en;
            }

            public void setEn(String en) {
                this.en = en;
            }
        }
    }
}
