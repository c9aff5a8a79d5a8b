/*
 * Detail record for an audio course, filled from response fields and passed between screens as a
 * Serializable. The helper methods turn raw integer flags and id strings into yes/no answers:
 * bought, subscribed, collected, teacher shown, sold out. isBuy also consults the logged-in user
 * from ProviderManager, so a user must be available when it runs. The PatchProxy-guarded methods
 * first ask the Robust proxy, and return its result instead of running their own body when it
 * reports support.
 */
package com.fz.module.main.homepages.newFm.model;

import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.fz.module.main.ProviderManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class FZFmCourseDetail implements IKeep, Serializable {
  /**
   * 没有优惠
   */
  public static final int ALL_NEED_BUY = 0;
  /**
   * vip和svip会员免费
   */
  public static final int VIP_SVIP_FREE = 1;
  /**
   * 仅svip会员免费
   */
  public static final int SVIP_FREE = 2;
  /**
   * 类型：有声课程
   */
  public static final int CID_FM = 1;
  /**
   * 类型：听力提分攻略
   */
  public static final int CID_STRATEGY = 2;

  /**
   * Static Robust hook handed to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * is_buy : 0 未购买, 1 已购买
   * subscribable : 是否可订阅 1 可以, 0 不可
   * subscribe_id : 订阅id
   * collect_id : 收藏id
   */

  public float audio_vip_price;
  public int status;
  public String pic;
  public String share_description;
  public String share_title;
  public String share_pic;
  public String id;
  public String tch_id;
  public int eps;
  public String tch_uid;
  public float audio_price;
  public String title;
  public int is_buy;
  public String sub_title;
  public String audio_html_url;
  public String tch_avatar;
  public String share_url;
  public FmUser check_user;
  public FmUser edit_user;
  public String tch_name;
  public String collect_id;
  public String subscribe_id;
  public int subscribable;
  public FZCoupon coupon;

  public int is_vip;
  public int cid;
  public List<FZFmRecommendCourse> recommend_audio;
  public int estimate_eps;
  public int is_collect;
  public int isforbid_comment;

  /**
   * Exact float comparison, so a price of 0.01 is not free.
   */
  public boolean isNormalFree() {
    return audio_price == 0;
  }

  public boolean isVipFree() {
    return audio_vip_price == 0;
  }

  public boolean isForbiddenComment() {
    return isforbid_comment == 1;
  }

  public boolean isBuy() {
    // If an installed patch reports support for this method, its boolean replaces the body below.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33231,
        new Class[0], boolean.class);
    if (result.isSupported) {
      return (boolean) result.result;
    }
    // Reads the current user from the login provider; this line needs getUser() to return a user.
    User user=ProviderManager.getInstance().mLoginProvider.getUser();
    boolean isVip=user.isVip()||user.isSVip();

    // True if purchased, if the normal price is zero, or if the user is VIP or SVIP in any case.
    // Example: is_buy 0, audio_price 9.9 and a user with neither membership gives false.
    return is_buy == 1 || isNormalFree()||(user.isVip()&&isVipFree())||isVip;
  }

  public boolean isSubscribed() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33229,
        new Class[0], boolean.class);
    if (result.isSupported) {
      return (boolean) result.result;
    }
    // Any value other than "0" counts as subscribed, null included, because "0".equals(null) is
    // false.
    return !"0".equals(subscribe_id);
  }

  public boolean isCollected() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33230,
        new Class[0], boolean.class);
    if (result.isSupported) {
      return (boolean) result.result;
    }
    // Same rule as isSubscribed: null or any non-"0" id means collected.
    return !"0".equals(collect_id);
  }

  public boolean isCanSubscribe() {
    return subscribable == 1;
  }

  public boolean isShowTeacher() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33232,
        new Class[0], boolean.class);
    if (result.isSupported) {
      return (boolean) result.result;
    }
    // Needs a teacher id that is non-null, non-empty and not "0".
    return tch_id != null && !tch_id.isEmpty() && !"0".equals(tch_id);
  }

  public boolean isSoldOut() {
    // A bought course is never reported as sold out, even when status is 0.
    return status == 0 && is_buy==0;
  }

  public class FmUser implements IKeep, Serializable {

    public String uid;
    public String nickname;
  }

  /**
   * Maps the boolean back onto the 1/0 integer that isBuy reads.
   */
  public void setIsBuy(boolean isBuy) {
    this.is_buy = isBuy ? 1 : 0;
  }
}
