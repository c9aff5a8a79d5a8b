/*
 * Carries an evaluation reply: counts of remaining and total tests, the rule for the level
 * reached, the stored record, and strings for a dialog. isShowResource reads the nested rule to
 * decide whether the recommended resource applies.
 */
package com.fz.childmodule.stage.evaluate.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

@Keep
public class TestResultRemoteBean implements IKeep, Serializable {
    public int residueCount;//剩余题目数
    public int totalTestCount;//总测试数
    public LevelRuleDetail levelRuleDetail;
    public RecordInfoBean record_info;
    public List<String> show_str_list;//弹框数据展示

    /**
     * Returns true only when recommend_location_type is 1 or 2, so 0 or 3 give false. Throws
     * NullPointerException if levelRuleDetail is null.
     */
    public boolean isShowResource() {
        return levelRuleDetail.recommend_location_type == 2 || levelRuleDetail.recommend_location_type == 1;
    }

    /**
     * Here the skill scores arrive as strings, unlike the float scores in TestResultBean, and
     * level is the only int field.
     */
    @Keep
    public static class RecordInfoBean implements IKeep, Serializable {
        public String id;
        public String uid;
        public int level;
        public String vocabulary;
        public String audition;
        public String understand;
        public String formulation;
        public String grammar;
        public String pronunciation;
        public String create_time;
        public String is_pop;
    }

    /**
     * Non-static inner class; serializing it also writes its enclosing instance.
     */
    public class LevelRuleDetail implements IKeep, Serializable {
        public String id;
        public String low_grade_limit;//对应等级下限
        public int level;
        public String top_grade_limit;//对应等级上限
        public String recommend_img;//图片的地址
        public String recommend_location_url;//图片的跳转链接
        public List<String> current_level_power;
        public List<String> next_level_power;
        /**
         * isShowResource reads this value, and only the values 1 and 2 count as showing the
         * resource.
         */
        public int recommend_location_type;
    }
}
