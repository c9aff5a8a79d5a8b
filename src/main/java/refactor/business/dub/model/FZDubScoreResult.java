/*
 * Keeps the four scores of an evaluated dub. getScore joins them with commas in the order total,
 * accuracy, fluency, integrity, for example "90,85,80,95".
 */
package refactor.business.dub.model;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZDubScoreResult implements Serializable, FZBean {
    public int totalScore;
    public int accuracy;
    public int fluency;
    public int integrity;
    public boolean isOnlyTotalScore;

    public String getScore() {
        return totalScore + "," + accuracy + "," + fluency + "," + integrity;
    }
}
