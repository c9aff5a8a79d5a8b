/*
 * Data holder for one contest entry: the author's profile, the entry's picture, score, shares and
 * supports, plus match score and rank text. Most values, including times and match scores, are
 * kept as strings exactly as received.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class FZContestShow implements IKeep {
    public String avatar;
    public String nickname;
    public String uid;
    public String dav;
    public String dv_type;
    public String sub_title;
    public String id;
    public String pic;
    public String create_time;
    public int score;
    public int shares;
    public int supports;
    public int data_from;
    public String birthday;
    public String school;
    public String area;
    public String course_id;
    public String course_title;

    public FZContestShow() {
    }

    /**
     * These identifiers are carried along with the entry, and no method here reads them.
     */
    public String retrieve_id;
    public String strategy_id;
    public String request_id;
    public String exp_id;

    public String scene_type;
    public String show_url;
    public String match_score;
    public String match_rank_num;
    public String match_rank_title;
    public String is_talent;
    public String show_score;
    public String share_url;
    public int is_vip;
}
