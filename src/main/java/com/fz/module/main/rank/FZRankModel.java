/*
 * Builds request parameters for the rank screens and returns the Observable from the matching
 * HomeModel.getApi() call. Each method puts its values into a HashMap of strings, turning ints
 * into decimal text, so start 40 becomes "40".
 */
package com.fz.module.main.rank;

import com.fz.childmodule.login.service.User;
import com.fz.lib.net.bean.FZResponse;
import com.fz.module.main.net.HomeModel;
import com.fz.module.main.rank.bean.FZRank;

import io.reactivex.Observable;

import java.util.HashMap;

public class FZRankModel extends HomeModel {




    /**
     * Sent to getShowRank; the list presenter passes area "-1" for the grade list and grade -1 for
     * the area list.
     */
    public Observable<FZResponse<FZRank>> fetchRank(int grade,int timeType, String area, int start, int rows){
        HashMap<String, String> param = new HashMap<>();
        param.put("start", start + "");
        param.put("time_type", timeType + "");
        param.put("rows", rows + "");
        // String concatenation turns a null area into the text "null".
        param.put("area_id", area + "");
        param.put("grade", grade + "");
        return HomeModel.getApi().getShowRank(param);
    }

    /**
     * The row count comes from the caller, which is pageSize 20 in the list presenter.
     */
    public Observable<FZResponse<FZRank>> loadRankTop20(int start, int rows) {
        HashMap<String, String> param = new HashMap<>();
        param.put("start", start + "");
        param.put("rows", rows + "");
        return HomeModel.getApi().getSignRank(param);
    }

    public Observable<FZResponse> loadRankList(int showId, int showUid, int type) {
        HashMap<String, String> param = new HashMap<>();
        param.put("show_id", showId + "");
        param.put("show_uid", showUid + "");
        param.put("type", type + "");
        return HomeModel.getApi().supportShow(param);
    }

    /**
     * Sets the user's area (the city id the user picked) and returns the updated user, so the
     * area rank list can be loaded for it.
     */
    public Observable<FZResponse<User>> loadRankByKeyword(String keyword) {
        HashMap<String, String> param = new HashMap<>();
        param.put("area", keyword);
        return HomeModel.getApi().editMember(param);
    }

    /**
     * Sent to getSchoolRank, with no grade or area.
     */
    public Observable<FZResponse<FZRank>> fetchRankByTime(int timeType, int start, int rows) {
        HashMap<String, String> param = new HashMap<>();
        param.put("time_type", timeType + "");
        param.put("start", start + "");
        param.put("rows", rows + "");
        return HomeModel.getApi().getSchoolRank(param);
    }
}
