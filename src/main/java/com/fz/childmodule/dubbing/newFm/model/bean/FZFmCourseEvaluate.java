/*
 * Holds one user rating of an album: star score, text, tag list, reviewer profile fields and
 * create_time as a long.
 */
package com.fz.childmodule.dubbing.newFm.model.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class FZFmCourseEvaluate implements IKeep {
  public String content;
  public int star;
  public List<String> tags;
  public String uid;
  public String avatar;
  public String dav;
  public String nickname;
  public long create_time;
  public int is_vip;
  public int is_talent;
}
