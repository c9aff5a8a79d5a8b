/*
 * Album detail with purchase logic that combines server flags with the logged-in user's VIP level,
 * which it reads from DubProviderManager's login provider. String id fields such as collect_id and
 * subscribe_id use "0" to mean absent, and the boolean helpers compare against that.
 */
package com.fz.childmodule.dubbing.newFm.model.bean;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javabean.FZCoupon;

import java.io.Serializable;
import java.util.List;

public class FZFmCourseDetail implements IKeep, Serializable {

  public String id;
  public String audio_html_url;
  public String collect_id;
  public String subscribe_id;
  public String title;
  public String pic;
  public String sub_title;
  public String tch_uid;
  public String tch_name;
  public String tch_id;
  public String tch_avatar;
  public float audio_price; // 普通用户购买价格
  public float audio_vip_price;// svip用户购买价格，0为此用户不需要购买。svip用户能免费听就不要去购买了
  public int cid;               //专辑分类id
  public int is_buy;// 1表示已购买
  public int is_vip;// 是否vip专辑 0:非vip专辑,1:普通vip专辑,2:超级vip专辑
  public int is_collect;
  public int isforbid_comment;
  public int status;
  public int eps;// 专辑内语音数量
  public int estimate_eps;//试评音频数量
  public int subscribable;//能否被订阅
  public String share_title;
  public String share_pic;
  public String share_description;
  public String share_url;
  public FmUser edit_user;
  public FmUser check_user;
  public List<FZFmRecommendCourse> recommend_audio;
  public FZCoupon coupon;

  public boolean isBuy() {
    // An explicit purchase wins before any VIP or price check.
    if (is_buy == 1) {
      return true;
    }
    User loginService = DubProviderManager.getInstance().mLoginProvider.getUser();
    // is_vip 1 needs an ordinary VIP user and 2 needs a super VIP user; any other positive value
    // returns false. For example, an album with is_vip 2 and a user who is only an ordinary VIP is
    // not bought.
    if (is_vip >= 1) { //vip专辑
      if (is_vip == 1 && loginService.isVip()) { //@1普通vip专辑与vip判断
        return true;
      } else if (is_vip == 2 && loginService.isSvip()) { //@2超级vip专辑与超级vip判断
        return true;
      } else {
        return false;
      }
    } else {  //非vip专辑
      // A non-VIP album counts as bought only when both prices are exactly 0; audio_price 0 with
      // audio_vip_price 9.9 gives false.
      return isNormalFree() && isVipFree();
    }
  }

  public boolean isVipFree() {
    return audio_vip_price == 0.0f;
  }

  public boolean isNormalFree() {
    return audio_price == 0.0f;
  }

  public boolean isCollected() {
    // Any collect_id other than the string "0" counts as collected; isSubscribed applies the same
    // rule to subscribe_id.
    return !"0".equals(collect_id);
  }

  public boolean isForbiddenComment() {
    return isforbid_comment == 1;
  }

  /**
   * 本专辑是否可被订阅
   */
  public boolean isCanSubscribe() {
    return subscribable == 1;
  }

  /**
   * 本专辑是否已被订阅
   */
  public boolean isSubscribed() {
    return !"0".equals(subscribe_id);
  }

  /**
   * 是否已售罄
   * 售罄：已下架的，无法购买的
   */
  public boolean isSoldOut() {
    // A bought album is never reported as sold out, even when status is 0.
    return status == 0 && is_buy == 0;
  }

  /**
   * 是否需要显示老师昵称；后台表示没有老师时高书段则分配tch_id未0，客户端根据此字段来进行逻辑处理
   */
  public boolean isShowTeacher() {
    // Null, empty and "0" all hide the teacher.
    return tch_id != null && !tch_id.isEmpty() && !"0".equals(tch_id);
  }

  public void setIsBuy(boolean value) {
    is_buy = value ? 1 : 0;
  }

  /**
   * Non-static inner class, so each instance is tied to an enclosing FZFmCourseDetail.
   */
  public class FmUser implements IKeep, Serializable {

    public String uid;
    public String nickname;

  }
}
