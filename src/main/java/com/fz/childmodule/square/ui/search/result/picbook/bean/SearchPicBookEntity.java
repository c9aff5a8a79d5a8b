/*
 * Holds a picture-book search result as two lists: single books and series. SearchListVH shows the
 * elements of these lists inside the Module bind items, using SinglePicBookVH and
 * SingleSeriesBookVH rows.
 */
package com.fz.childmodule.square.ui.search.result.picbook.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

/**
 * 描述：儿童广场 绘本搜索 结果实体
 */
public class SearchPicBookEntity implements IKeep{
    public List<illustration> illustrationList;
    public List<illustrationSeriesSingle> illustrationSerieList;


    public static class illustration implements IKeep{
        public String description;
        public String difficultyTitle;
        public String difficulty_id;
        public String explain_switch;
        public String id;
        public String is_listened;
        public String is_needbuy;
        public String is_read;
        /**
         * SearchListVH compares this with 1 to get the boolean it passes to openPicBookPlayer;
         * unlike the series flag, it is an int.
         */
        public int    is_vip;
        public String pic;
        public String title;
    }

    public static class illustrationSeriesSingle implements IKeep{
        public String description;
        public String fit_age_desc;
        public String id;
        public String illustration_num;
        public String is_vip;
        public String pic;
        public String title;
    }
}
