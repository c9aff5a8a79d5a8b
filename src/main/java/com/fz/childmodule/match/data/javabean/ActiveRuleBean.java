/*
 * Keeps ranking-rule settings keyed by the RULE_ constants, each marking selection and holding a
 * prize list that Gson can serialize. ruleMap is created lazily on the first putRule, so readers
 * must handle a null map.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.Utils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActiveRuleBean implements IKeep, Serializable {
    public static final int RULE_HOT = 1;
    public static final int RULE_ZAN = 2;
    public static final int RULE_SCORE = 3;

    public static class RuleItem implements Serializable, IKeep {
        public boolean isSelected;
        public List<FZContestPrize> prizeJson;

        /**
         * Returns null rather than an empty JSON array when the prize list is null or empty.
         */
        public String getJsonString() {
            if (!Utils.isListEmpty(prizeJson)) {
                return new Gson().toJson(prizeJson);
            }
            return null;
        }
    }

    public Map<Integer, RuleItem> ruleMap;

    /**
     * A missing rule yields a fresh unselected RuleItem that is not stored in the map. Changes to
     * it are lost unless passed to putRule.
     */
    public RuleItem getRuleItem(int rule) {
        if (ruleMap != null && ruleMap.containsKey(rule)) {
            return ruleMap.get(rule);
        }
        return new RuleItem();
    }

    /**
     * Counts entries whose item is selected, and returns zero when no rule was ever put.
     */
    public int getSelectedCount() {
        if (ruleMap == null) {
            return 0;
        }
        int count = 0;
        for (Map.Entry<Integer, RuleItem> entry : ruleMap.entrySet()) {
            if (entry.getValue().isSelected) {
                count++;
            }
        }
        return count;
    }

    public void putRule(int rule, RuleItem ruleItem) {
        if (ruleMap == null) {
            ruleMap = new HashMap<>();
        }
        ruleMap.put(rule, ruleItem);
    }
}
