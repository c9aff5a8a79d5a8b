/*
 * Standalone course-video item for one audio, built from an AudioBean by mapper and tracked as a
 * list exposure item. It copies the bean's fields but stores views as an int. Its free, need-buy
 * and time-limit checks follow the same parse-on-demand rules as AudioBean. Unlike AudioBean,
 * getCover returns null and only getHead exposes pic. Most other interface members return fixed
 * defaults or discard their input.
 */
package com.fz.module.main.homepages.newFm.model;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Date;

public class FZSingleFmWrapper extends OnItemExposeListener.BaseExposeItem implements IKeep,
    FZICourseVideo {

  public static ChangeQuickRedirect changeQuickRedirect;
  public String audio_vip_price;
  public String cid;
  public int views = 0;
  public String title;
  public String type;
  public String sub_title;
  public String pic;
  public String id;
  public String audio_price;
  public String buy_times;
  public String eps;
  public int is_vip;
  public String limited_free_end_time;
  public String limited_free_start_time;
  public boolean isFirst;


  /**
   * Copies fields from the bean. Integer.parseInt on views is outside any try, so a null or
   * non-integer views string throws NumberFormatException out of this method.
   */
  public static FZSingleFmWrapper mapper(FZNewFmAudio.AudioBean audioBean) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{audioBean}, null, changeQuickRedirect, true, 33236,
        new Class[]{FZNewFmAudio.AudioBean.class}, FZSingleFmWrapper.class);
    if (result.isSupported) {
      return (FZSingleFmWrapper) result.result;
    }
    // id, pic, titles, views and eps are set through the constructor; the assignments below cover
    // the rest.
    FZSingleFmWrapper source = new FZSingleFmWrapper(audioBean.id, audioBean.pic, audioBean.title,
        audioBean.sub_title, Integer.parseInt(audioBean.views),audioBean.eps);
    source.cid = audioBean.cid;
    source.buy_times = audioBean.buy_times;
    source.audio_price = audioBean.audio_price;
    source.audio_vip_price = audioBean.audio_vip_price;
    source.type = audioBean.type;
    source.eps = source.eps;
    source.limited_free_end_time = audioBean.limited_free_end_time;
    source.limited_free_start_time = audioBean.limited_free_start_time;
    // is_vip is copied so that isFree, isVip and isSvip give the same answers as on the source
    // bean.
    source.is_vip = audioBean.is_vip;
    return source;
  }

  /**
   * Only the display fields; prices, cid, type and the free-time window stay null until set, as
   * mapper does.
   */
  public FZSingleFmWrapper(String id, String pic, String title, String sub_title,
      int views,String eps) {
    this.id = id;
    this.pic = pic;
    this.title = title;
    this.sub_title = sub_title;
    this.views = views;
    this.eps=eps;
  }

  @Override
  public String getUid() {
    return null;
  }

  @Override
  public String getStrategyId() {
    return null;
  }

  @Override
  public boolean isAlbum() {
    return false;
  }

  @Override
  public boolean isCooperation() {
    return false;
  }

  @Override
  public boolean isClassic() {
    return false;
  }

  @Override
  public boolean isStrategy() {
    return false;
  }

  @Override
  public int getMiddleImg() {
    return 0;
  }

  @Override
  public String getExpId() {
    return null;
  }

  @Override
  public String getRequestId() {
    return null;
  }

  @Override
  public String getRetrieveId() {
    return null;
  }

  @Override
  public boolean isBlue() {
    return false;
  }

  @Override
  public int getTagColorResId() {
    return 0;
  }

  @Override
  public boolean isSelected() {
    return false;
  }

  @Override
  public void setIsSelected(boolean selected) {

  }

  @Override
  public boolean isCanSelect() {
    return false;
  }

  @Override
  public void setIsCanSelect(boolean canSelect) {

  }

  @Override
  public String getTag() {
    return null;
  }

  @Override
  public void setTag(String tag) {

  }

  @Override
  public void setTagColorResId(int resId) {

  }

  @Override
  public boolean isGuessLove() {
    return false;
  }

  @Override
  public boolean isSecondStudy() {
    return false;
  }

  @Override
  public String getId() {
    return this.id;
  }

  @Override
  public String getTitle() {
    return this.title;
  }

  @Override
  public String getSubTitle() {
    return this.sub_title;
  }

  @Override
  public String getCount() {
    return null;
  }

  /**
   * Returns null even when pic is set; getHead is the accessor that returns the picture.
   */
  @Override
  public String getCover() {
    return null;
  }

  @Override
  public String getHead() {
    return pic;
  }

  @Override
  public int getIconType() {
    return 0;
  }

  /**
   * Same rule as AudioBean.isFree: both prices at or below zero and is_vip at most 0; a parse
   * failure gives false.
   */
  @Override
  public boolean isFree() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33239,
        new Class[0], boolean.class);
    if (result.isSupported) {
      return (boolean) result.result;
    }
    try {
      return Float.parseFloat(audio_vip_price) <= 0 && Float.parseFloat(audio_price) <= 0 && is_vip <= 0;
    } catch (Exception e) {
      return false;
    }
  }

  @Override
  public boolean isVip() {
    return is_vip >= 1;
  }

  @Override
  public boolean isSvip() {
    return is_vip >= 2;
  }

  @Override
  public int isFreeEvalTime() {
    return FZICourseVideo.super.isFreeEvalTime();
  }

  /**
   * True if either price parses above zero. A parse failure gives false, so an item with missing
   * prices is treated as not needing purchase.
   */
  @Override
  public boolean isNeedBuy() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33238,
        new Class[0], boolean.class);
    if (result.isSupported) {
      return (boolean) result.result;
    }
    try {
      return Float.parseFloat(audio_vip_price) > 0 || Float.parseFloat(audio_price) > 0;
    } catch (Exception e) {
      return false;
    }
  }

  @Override
  public int getDateFrom() {
    return 0;
  }

  /**
   * Seconds are multiplied by 1000 and compared strictly with the current time in ms. A missing
   * bound or a non-numeric value gives false.
   */
  @Override
  public boolean isTimeLimitFree() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33237,
        new Class[0], boolean.class);
    if (result.isSupported) {
      return (boolean) result.result;
    }
    try {
      if (FZUtils.isEmptyString(limited_free_start_time) || FZUtils.isEmptyString(limited_free_end_time)) {
        return false;
      }
      Date date = new Date();
      long start = Long.parseLong(limited_free_start_time);
      long end = Long.parseLong(limited_free_end_time);
      // 时间字段以秒为单位
      return (start * 1000) < date.getTime() && (end * 1000) > date.getTime();
    } catch (Exception e) {
      return false;
    }
  }

  @Override
  public boolean isAudio() {
    return FZICourseVideo.super.isAudio();
  }

  @Override
  public boolean isAlbumCourse() {
    return FZICourseVideo.super.isAlbumCourse();
  }

  @Override
  public String getKnowledgePointDesc() {
    return FZICourseVideo.super.getKnowledgePointDesc();
  }

  @Override
  public int getDuration() {
    return 0;
  }
}
