/*
 * Album record for the home page and album lists, extending FZHomeWrapper.Album with purchase,
 * learning, sharing and strategy data. Most flags are server integers that read as true only when
 * they equal 1. isCollected is a plain client-side boolean with a setter. The nested IsCollected
 * reads a single collect flag in the same way.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

/**
 * 首页课程专辑、专辑列表
 */
public class FZCourseAlbum extends FZHomeWrapper.Album {
    /**
     * This is the status value that marks an album as still updating.
     */
    public static final int STATUS_UPDATING = -2;

    private int album_buy_days;
    private int album_isbuy;
    private int is_learn;
    private int is_share;
    private int strate_view;//已学习XX人次
    public int status;//-2更新中
    public int if_strate_buy;//攻略购买状态
    private int if_classic;
    public String category;
    public float album_price;
    public float album_vip_price;
    public int course_num;//单节课课程数
    public String description;
    private int is_myalbum;
    private int strate_isbuy;//攻略是否购买
    public String nature;//课程性质（S课前先学课中练）
    public int is_sens_display;
    public int dif_level;//断层类型
    private boolean isCollected;

    public void setIsCollected(boolean collected) {
        isCollected = collected;
    }

    public boolean isCollected() {
        return isCollected;
    }

    /**
     * The setter stores 1 or 0, so isLearning reflects it right away.
     */
    public void setIsLearning(boolean isLearning) {
        this.is_learn = isLearning ? 1 : 0;
    }

    public int getLearnCount() {
        return strate_view;
    }

    public boolean isBuyStrategy() {
        return strate_isbuy == 1;
    }

    public boolean isCanShare() {
        return is_share == 1;
    }

    public boolean isTextbook() {
        return if_classic == 1;
    }

    public boolean isLearning() {
        return is_learn == 1;
    }

    /**
     * Converts purchase days to months. A negative value is returned unchanged, 0 to 29 days give
     * 1, and larger values use integer division by 30. For example, -1 gives -1, 10 gives 1, and
     * 75 gives 2.
     */
    public int getMonthValidity() {
        return album_buy_days < 0 ? album_buy_days : album_buy_days < 30 ? 1 : album_buy_days / 30;
    }

    public boolean albumIsBuy() {
        return album_isbuy == 1;
    }

    public boolean isMyAlbum() {
        return  is_myalbum == 1;
    }

    public boolean isDisplay() {
        return is_sens_display == 1;
    }

    /**
     * Holds only the collect flag; isCollected is true when it equals 1.
     */
    public static class IsCollected implements FZBean {
        private int is_collect;

        public boolean isCollected() {
            return is_collect == 1;
        }
    }
}
