/*
 * Binds the five views of the success layout onto the fragment's fields by id, and clears them
 * again in unbind.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;

public class InsClassCreateSucFragment_ViewBinding implements Unbinder {
  public InsClassCreateSucFragment target;

  @UiThread
  public InsClassCreateSucFragment_ViewBinding(InsClassCreateSucFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or its view has a
    // different type; the quoted field name goes into that message.
    target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mTvSchoolName'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvClassId = Utils.findRequiredViewAsType(source, R.id.tv_class_id, "field 'mTvClassId'", TextView.class);
    target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
    target.mBtnShare = Utils.findRequiredViewAsType(source, R.id.btn_invite, "field 'mBtnShare'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsClassCreateSucFragment target = this.target;
    // A second unbind call throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released along with the fragment's view.
    target.mTvSchoolName = null;
    target.mTvClassName = null;
    target.mTvClassId = null;
    target.mTvInviteCode = null;
    target.mBtnShare = null;
  }
}
