/*
 * Keep-marked, Serializable record for one recommended course, listed inside a course detail's
 * recommend_audio.
 */
package com.fz.module.main.homepages.newFm.model;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class FZFmRecommendCourse implements IKeep, Serializable {

  public static ChangeQuickRedirect changeQuickRedirect;
  public int avg_star;
  public float audio_vip_price;
  public int views;
  public String title;
  public String sub_title;
  public String pic;
  public String id;
  public float audio_price;
  public String buy_times;
  public int sum_evaluate;

  /**
   * Free only when both the normal and the VIP price are exactly zero.
   */
  public boolean isFree() {
    return audio_price == 0 && audio_vip_price == 0;
  }
}
