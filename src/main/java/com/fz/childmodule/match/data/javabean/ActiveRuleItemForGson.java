/*
 * Pairs a rank type string with its prize list for Gson. The rank_type codes 1, 2 and 3 line up
 * with ActiveRuleBean's RULE_ constants.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

public class ActiveRuleItemForGson implements IKeep, Serializable {
    public List<FZContestPrize> prize;
    public String rank_type;//1人气最高,2点赞最高,3成绩最高

    public ActiveRuleItemForGson(String rank_type, List<FZContestPrize> prize) {
        this.rank_type = rank_type;
        this.prize = prize;
    }
}
