/*
 * Treasure box data with the maximum medal count and the medal list. getMedalList returns the
 * stored list itself, not a copy.
 */
package refactor.business.main.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZTreasureBoxData implements FZBean {

    /**
     * "max_medal": 2,//最大可配藏品数
    "medal"//课程配藏品信息
     */

    private int max_medal;
    private List<FZMedal> medal;

    public int getMaxMedal() {
        return max_medal;
    }

    public List<FZMedal> getMedalList() {
        return medal;
    }
}
