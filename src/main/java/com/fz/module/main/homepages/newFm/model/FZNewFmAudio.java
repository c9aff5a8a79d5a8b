/*
 * Models one homepage FM module from the response: its tab, module kind, title, display type,
 * picture and list of AudioBean entries. AudioBean is the per-audio item. It keeps prices, view
 * count and episode count as strings and parses them on demand. It implements the course-video
 * interface so that shared course UI can render it; most interface members return fixed defaults.
 * It also extends the exposure base item, so a list can track it when it appears on screen.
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
import java.util.List;

public class FZNewFmAudio implements IKeep {

  /**
   * String values the module field can be checked against.
   */
  public static final String MODULE_TOP = "top";
  public static final String MODULE_NEW = "new";
  public static final String MODULE_SPECIAL_COLUMN = "special_column";

  public static ChangeQuickRedirect changeQuickRedirect;
  public List<AudioBean> audio_list;
  public String tab_id;
  public String module;
  public String title;
  public String show_type;

  public String pic;

  public String getPic() {
    return pic;
  }

  public void setPic(String pic) {
    this.pic = pic;
  }

  public List<AudioBean> getAudio_list() {
    return audio_list;
  }

  public void setAudio_list(List<AudioBean> audio_list) {
    this.audio_list = audio_list;
  }

  public String getModule() {
    return module;
  }

  public void setModule(String module) {
    this.module = module;
  }

  public String getTab_id() {
    return tab_id;
  }

  public void setTab_id(String tab_id) {
    this.tab_id = tab_id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getShow_type() {
    return show_type;
  }

  public void setShow_type(String show_type) {
    this.show_type = show_type;
  }



  /**
   * Price and time fields are strings and are parsed inside each check, so a missing or
   * non-numeric value makes the check return false instead of throwing.
   */
  public static class AudioBean extends OnItemExposeListener.BaseExposeItem
      implements IKeep, FZICourseVideo {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String audio_vip_price;
    public String cid;
    /**
     * FZSingleFmWrapper.mapper runs this through Integer.parseInt, so it must hold an integer
     * string.
     */
    public String views = "0";
    public String title;
    public String type;
    public String sub_title;
    public String pic;
    public String id;
    public String audio_price;
    public String buy_times;
    public String eps;
    public String limited_free_end_time;
    public String limited_free_start_time;
    public int is_vip;
    public int objectIndex;
    public boolean isFirst;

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

    /**
     * Selection is not stored: setIsSelected below discards its argument, so this stays false.
     */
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
      return id;
    }

    @Override
    public String getTitle() {
      return title;
    }

    @Override
    public String getSubTitle() {
      return sub_title;
    }

    @Override
    public String getCount() {
      return null;
    }

    /**
     * Cover and head both return the same pic URL.
     */
    @Override
    public String getCover() {
      return pic;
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
     * Free only if both prices parse to zero or less and is_vip is 0 or below. Example: "0", "0"
     * with is_vip 1 gives false; a null price makes parseFloat throw and gives false.
     */
    @Override
    public boolean isFree() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33235,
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
      // Any is_vip of 1 or more counts, so an SVIP item (2) is also VIP.
      return is_vip >= 1;
    }

    @Override
    public boolean isSvip() {
      return is_vip >= 2;
    }

    /**
     * Uses the interface's default instead of a value of its own; the same holds for isAudio,
     * isAlbumCourse and getKnowledgePointDesc.
     */
    @Override
    public int isFreeEvalTime() {
      return FZICourseVideo.super.isFreeEvalTime();
    }

    /**
     * Not the inverse of isFree. Prices "0" and "0" with is_vip 1 make both false. Because ||
     * short-circuits, a VIP price of "5" gives true even when audio_price is null.
     */
    @Override
    public boolean isNeedBuy() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33234,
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
     * Both bounds must be present; otherwise the item is not time-limited free.
     */
    @Override
    public boolean isTimeLimitFree() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33233,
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
}
