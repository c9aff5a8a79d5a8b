/*
 * A Serializable data holder with a day maximum, a medal maximum, and lists of GrowUpEntity medals
 * and PrizeEntity prizes. @Keep preserves the class and its members when code is shrunk.
 */
package com.fz.childmodule.mine.personhome.person_info;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class TreasureBox implements Serializable {
  public int max_day;

  public int max_medal;

  /**
   * The lists are null until set, and the getters return the stored reference as-is.
   */
  public List<GrowUpEntity> medal;

  public List<PrizeEntity> prize;

  public int getMax_day() {
    return max_day;
  }

  public void setMax_day(int max_day) {
    this.max_day = max_day;
  }

  public List<GrowUpEntity> getMedal() {
    return medal;
  }

  public void setMedal(List<GrowUpEntity> medal) {
    this.medal = medal;
  }

  public List<PrizeEntity> getPrize() {
    return prize;
  }

  public void setPrize(List<PrizeEntity> prize) {
    this.prize = prize;
  }
}
