/*
 * Serializable item record holding an id, name, preview picture path and count; @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.fz.childdubbing.weex.loseWeight;

import androidx.annotation.Keep;

import java.io.Serializable;

// 物品展示对象
@Keep
public class BoundItem implements Serializable {

  /** 物品id  **/
  public int id;

  /** 物品名称  **/
  public String name;

  /** 显示的预览图片路径  **/
  public String pic;

  /** 数量  **/
  public int num;

  /**
   * Lists every field for log output, quoting the two strings.
   */
  public String toString() {
    return "BoundItem{" +
        "id=" + id +
        ", name='" + name + '\'' +
        ", pic='" + pic + '\'' +
        ", num=" + num +
        '}';
  }
}
