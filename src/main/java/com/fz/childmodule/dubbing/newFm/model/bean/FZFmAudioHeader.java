/*
 * Groups header data for an audio album: collect and subscribe flags, texts and recommended
 * courses.
 */
package com.fz.childmodule.dubbing.newFm.model.bean;

import java.util.List;

public class FZFmAudioHeader {

  public boolean isCollected;
  public boolean isSubscribed;

  public String description;
  public String title;

  public List<FZFmRecommendCourse> recommendCourses;

}
