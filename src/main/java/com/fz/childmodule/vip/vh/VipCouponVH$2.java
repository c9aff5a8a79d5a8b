/*
 * Adapter for the horizontal coupon strip: createViewHolder returns a fresh VipCouponItemVH for
 * every view type unless a loaded patch supplies the holder. The constructor ignores its holder
 * argument; VipCouponVH sets the data list after construction.
 */
package com.fz.childmodule.vip.vh;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class VipCouponVH$2 extends CommonRecyclerAdapter<Object> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public VipCouponVH$2(VipCouponVH holder) {
  }

  public BaseViewHolder createViewHolder(int viewType) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)},this,changeQuickRedirect,false,26984,new Class[]{int.class},BaseViewHolder.class);
    if(result.isSupported) {
      return (BaseViewHolder) result.result;
    }
    return new VipCouponItemVH();
  }
}
