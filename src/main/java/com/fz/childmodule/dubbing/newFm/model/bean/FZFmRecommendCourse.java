/*
 * Describes a recommended album with price, rating and view figures; buy_times is kept as a
 * string.
 */
package com.fz.childmodule.dubbing.newFm.model.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class FZFmRecommendCourse implements IKeep, Serializable {

  public String id;
  public String pic;
  public String title;
  public String sub_title;
  public int avg_star;
  public int sum_evaluate;
  public String buy_times;
  public float audio_price;
  public float audio_vip_price;
  public int views;

  public boolean isFree() {
    // Free only if both prices are exactly 0, so 0 and 9.9 is not free.
    return audio_price == 0.0f && audio_vip_price == 0.0f;
  }

}
