/*
 * Finds each view the info item uses and assigns it to the holder's fields, and unbind sets them
 * to null again. Every lookup throws if its id is missing or has the wrong type. unbind first
 * hands the call to the Robust PatchProxy and returns early when the proxy reports support.
 */
package com.fz.childmodule.mine.personhome.person_info;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPersonInfoVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  public FZPersonInfoVH target;

  @UiThread
  public FZPersonInfoVH_ViewBinding(FZPersonInfoVH target, View source) {
    this.target = target;

    target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'mTvRegion'", TextView.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTvSignature'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    Utils.findRequiredView(source, R.id.layout_signature, "field 'mLayoutSignature'");
    target.mLayoutRegion = Utils.findRequiredViewAsType(source, R.id.layout_region, "field 'mLayoutRegion'", RelativeLayout.class);
    target.mLayoutSchool = Utils.findRequiredViewAsType(source, R.id.layout_school, "field 'mLayoutSchool'", RelativeLayout.class);
    target.mLayoutBirthday = Utils.findRequiredViewAsType(source, R.id.layout_birthday, "field 'mLayoutBirthday'", RelativeLayout.class);
    target.mTvTitleSignature = Utils.findRequiredViewAsType(source, R.id.tv_title_signature, "field 'mTvTitleSignature'", TextView.class);
    target.mTvCreditScore = Utils.findRequiredViewAsType(source, R.id.tv_credit_score, "field 'mTvCreditScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When the proxy claims the call, the clearing below is skipped and the fields keep their
    // views.
    if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,19486, new Class[0],Void.TYPE).isSupported){
      return;
    }
    FZPersonInfoVH target = this.target;
    // The first unbind nulls target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the item views.
    target.mTvRegion = null;
    target.mTvSchool = null;
    target.mTvBirthday = null;
    target.mTvSignature = null;
    target.mLayoutRegion = null;
    target.mLayoutSchool = null;
    target.mLayoutBirthday = null;
    target.mTvTitleSignature = null;
    target.mTvCreditScore = null;
  }
}
