package com.fz.module.main.rank.bean;

import com.fz.lib.childbase.data.IKeep;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * One ranking list as the server sends it (the user's own place in top_info, the ranked entries in
 * lists) and as FZRankDao keeps it, by type, in the FZRANK table; the nested objects are stored as
 * JSON text through the two converters.
 */
public class FZRank implements IKeep {
    public Long id;
    public int type;
    public TopInfo top_info;
    public List<RankInfo> lists;

    public FZRank() {
    }

    public FZRank(Long id, int type, TopInfo top_info, List<RankInfo> lists) {
        this.id = id;
        this.type = type;
        this.top_info = top_info;
        this.lists = lists;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TopInfo getTop_info() {
        return top_info;
    }

    public void setTop_info(TopInfo top_info) {
        this.top_info = top_info;
    }

    public List<RankInfo> getLists() {
        return lists;
    }

    public void setLists(List<RankInfo> lists) {
        this.lists = lists;
    }

    /**
     * The current user's place: ranking (0 when not ranked), its value, a tip, VIP state.
     */
    public static class TopInfo implements IKeep {
        public int ranking;
        public String ranking_value;
        public String tips;
        public int is_vip;
    }

    /**
     * One ranked entry: a user (with a show) or a school.
     */
    public static class RankInfo implements IKeep {
        public int id;
        public int uid;
        public String nickname;
        public String avatar;
        public String avatar_frame;
        public int is_vip;
        public int show_id;
        public String course_title;
        public int supports;
        public int is_support;
        public int shows;
        public int day;
        public int school_id;
        public String school_name;
        public String areaName;
        public int is_cooperation;

        public boolean isCooperation() {
            return is_cooperation == 1;
        }
    }

    public static class TopInfoConverter {
        public TopInfo parseTopInfo(String json) {
            return new Gson().fromJson(json, TopInfo.class);
        }

        public String toTopInfoJson(TopInfo topInfo) {
            return new Gson().toJson(topInfo);
        }
    }

    public static class RankInfoConverter {
        public List<RankInfo> parseRankInfos(String json) {
            return new Gson().fromJson(json, new TypeToken<List<RankInfo>>() {
            }.getType());
        }

        public String toRankInfoJson(List<RankInfo> lists) {
            return new Gson().toJson(lists);
        }
    }
}
