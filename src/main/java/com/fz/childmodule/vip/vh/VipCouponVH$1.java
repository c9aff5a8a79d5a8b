/*
 * Handles a tap on one coupon in the VipCouponVH strip, reading the holder's voucher list,
 * context, providers and callback. Guests stop at the login check, and non-SVIP users get a
 * tracked click and a dialog saying only SVIP members may claim the coupon. For SVIP users a live
 * coupon is either claimed through the holder's callback or opened: as a web page when it has a
 * URL, else as a screen chosen by its type. Expired or used coupons are only tracked.
 */
package com.fz.childmodule.vip.vh;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.data.javaimpl.IVoucherData;
import com.fz.childmodule.vip.ui.pacakgeList.PackageListActivity;
import com.fz.childmodule.vip.widget.SimpleDialog;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

/**
 * 优惠券条目点击
 *
 */
public class VipCouponVH$1 implements CommonRecyclerAdapter.OnItemClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final VipCouponVH holder;

  /**
   * Keeps the owning holder so each tap reads its current list and state.
   */
  public VipCouponVH$1(VipCouponVH holder) {
      this.holder = holder;
  }

  public void onItemClick(View v,int position){
      if(PatchProxy.proxy(new Object[]{v,new Integer(position)},this,changeQuickRedirect,false,26983,new Class[]{View.class,Integer.TYPE},Void.TYPE).isSupported) {
          return;
      }
      // A true result ends the tap here, so guests reach no claim, dialog or navigation.
      if(this.holder.mLoginProvider.isGeusterUser(this.holder.mContext,true)) {
          return;
      }
      // voucherList is the list handed to the adapter, so the adapter position indexes it
      // directly; its SVipVoucher entries are read through IVoucherData.
      IVoucherData d = (IVoucherData)this.holder.voucherList.get(position);
      if(!this.holder.mLoginProvider.getUser().isSVip()) {
          if(d != null) {
              VipCouponVH.trackCouponClick(this.holder,d,"");
          }

          // Both dialog callbacks below are empty, so the dialog only informs.
          SimpleDialog dialog = (
                  new SimpleDialog(this.holder.mContext))
                  .setTitleText("优惠券领取")
                  .setMessageText("只有SVIP才有资格领取该限时优惠券哦")
                  .setCancelText("知道了")
                  .setConfirmText("开通SVIP")
                  .setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                      public static ChangeQuickRedirect changeQuickRedirect;

                      public void onConfirm() {
                      }

                      public void onCancel() {
                      }
                  });
          dialog.show();
      } else {
          // A null entry ends an SVIP tap with nothing tracked.
          if(d == null) {
              return;
          }

          // Claiming and opening apply only to a coupon that is neither expired nor used.
          if(!d.isDue() && !d.isUsed()) {
              // An empty user voucher id means this user has not claimed the coupon yet, so the
              // tap asks the holder's callback to claim it by voucher id.
              if(TextUtils.isEmpty(d.getUserVoucherId())) {
                  this.holder.callback.onReceive(d.getVoucherId());
                  VipCouponVH.trackCouponClick(this.holder,d,"提示领取成功");

                  // A second click event goes to square_member_coupon with a fixed show location;
                  // its failures are caught so they do not escape the tap after the claim request
                  // above.
                  try {
                      HashMap<String, Object> maps = new HashMap<>();
                      maps.put("nterbehavior","点击");
                      maps.put("show_location","广场会员专区");
                      if(d.isReceived()) {
                          maps.put("coupon__status","已领");
                      } else {
                          maps.put("coupon__status","未领");
                      }

                      maps.put("coupon__id",d.getVoucherId());
                      maps.put("coupon__title",d.getVoucherName());
                      maps.put("click_feedback","提示领取成功");
                      VipProviderManager.getInstance().mTrackProvider.track("square_member_coupon",maps);
                  } catch (Exception e) {
                  }

              } else if(!TextUtils.isEmpty(d.getVoucherUrl())) {
                  //有URL就去对应的h5界面
                  GlobalRouter.getInstance().startWebViewActivity(d.getVoucherUrl());
              } else if(d.getType() != 1 && d.getType() != 9 && d.getType() != 10) {
                  // Types 1, 9 and 10 skip this block and open the package list; here types 2 and
                  // 3 only show a toast, 4 and 6 open content for the coupon's tyId, and any other
                  // type opens the mine page. For example, a claimed type-4 coupon without a URL
                  // opens the dub album for its tyId.
                  if(d.getType() == 2) {
                      FZToast.showShortToast(this.holder.mContext,"暂无fm详情");
                  } else if(d.getType() == 3) {
                      FZToast.showShortToast(this.holder.mContext,"暂无tv详情");
                  } else if(d.getType() == 4) {
                      //配音 查看该张优惠券所属可用的配音专辑
                      Intent intent1 = VipProviderManager.getInstance().mDubProvider.openAlbum(this.holder.mContext,d.getTyId());
                      (new OriginJump(this.holder.mContext,intent1)).jump();
                      VipCouponVH.trackCouponClick(this.holder,d,"跳转使用界面");

                      // Same extra square_member_coupon event as the claim path, with the jump
                      // feedback.
                      try {
                          HashMap<String, Object> maps = new HashMap<>();
                          maps.put("nterbehavior","点击");
                          maps.put("show_location","广场会员专区");
                          if(d.isReceived()) {
                              maps.put("coupon__status","已领");
                          } else {
                              maps.put("coupon__status","未领");
                          }

                          maps.put("coupon__id",d.getVoucherId());
                          maps.put("coupon__title",d.getVoucherName());
                          maps.put("click_feedback","跳转使用界面");
                          VipProviderManager.getInstance().mTrackProvider.track("square_member_coupon",maps);
                      } catch (Exception e) {
                      }
                  } else if(d.getType() == 6) {
                      //研学 查看该张优惠券所属可用的研学内容
                      VipCouponVH.trackCouponClick(this.holder, d, "跳转使用界面");
                      Intent intent = VipProviderManager.getInstance().mStudyParkProvider.getBookIntent(this.holder.mContext, d.getTyId());
                      (new OriginJump(this.holder.mContext, intent)).jump();
                  } else {
                      // Any type outside 1, 2, 3, 4, 6, 9 and 10 lands here; a type-5 coupon, for
                      // instance, opens the mine page.
                      Intent intent = VipProviderManager.getInstance().mMineProvider.getMineIntent(this.holder.mContext);
                      (new OriginJump(this.holder.mContext, intent)).jump();
                  }
              } else {
                  // Types 1, 9 and 10 open the package list with the user voucher id, which is
                  // non-empty on this path.
                  VipCouponVH.trackCouponClick(this.holder, d, "跳转使用界面");
                  this.holder.mContext.startActivity(PackageListActivity.createIntent(this.holder.mContext, d.getUserVoucherId()));
              }
          } else {
              // Expired or used coupons are tracked with empty feedback and nothing opens.
              VipCouponVH.trackCouponClick(this.holder, d, "");
          }
      }

  }
}
