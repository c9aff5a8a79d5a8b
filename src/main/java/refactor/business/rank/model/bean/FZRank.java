/*
 * Holds one rank response: a header block for the current user and the list of ranked entries,
 * each of which reports its icon type from its dav value.
 */
package refactor.business.rank.model.bean;

import java.util.List;

import refactor.business.IconTypes;
import refactor.common.base.FZBean;

public class FZRank implements FZBean {

    public TopInfo top_info;
    public List<RankInfo> lists;


    /**
     * TopInfo is an inner class, so an instance needs an enclosing FZRank; RankInfo below is
     * static and can be built on its own, as the list presenter does for its placeholder row.
     */
    public class TopInfo implements FZBean {
        public int ranking;
        public int ranking_value;
        public int is_vip;
        public String tips;
        public int show_id;

    }

    public static class RankInfo implements IconTypes.IconTypeProvider,FZBean {

        public String pic;
        public int views;
        public int supports;
        public int is_support;
        public int rank;
        public int score;
        public int uid;
        public int id;
        public int course_id;
        public String dav;
        public String nickname;
        public int album_id;
        public String avatar;
        public String create_time;
        public int shows;
        public int is_vip;
        public int is_crown;
        public int school_id;
        public int area;
        public int day;
        public int show_id;
        public int school;
        public String school_name;
        public String school_str;
        public String course_title;

        @Override
        public int getIconType() {
            return IconTypes.getIconType(dav);
        }
    }
}
