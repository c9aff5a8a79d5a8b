/*
 * Binds the class settings fragment's views from its inflated layout and releases them again. The
 * constructor looks up each view by id and stores most of them in fields of the target fragment;
 * unbind later clears those fields so the fragment no longer holds the views. The two calls must
 * come in that order, once each, because unbind throws if the bindings are already cleared.
 */
package com.fz.childmodule.mclass.ui.classsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClassSettingFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Non-null only between construction and unbind; unbind uses null to detect a repeated call.
   */
  public ClassSettingFragment target;

  @UiThread
  public ClassSettingFragment_ViewBinding(ClassSettingFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class, and the quoted string names the field in that error message.
    target.layoutClassAvatar = Utils.findRequiredViewAsType(source, R.id.layoutClassAvatar, "field 'layoutClassAvatar'", LinearLayout.class);
    target.imgTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.imgTeacherAvatar, "field 'imgTeacherAvatar'", ImageView.class);
    // The looked-up view is not stored; the call only requires that layoutEditName exist as a
    // LinearLayout, so removing it from the layout makes binding fail.
    Utils.findRequiredViewAsType(source, R.id.layoutEditName, "field 'layoutEditTeacherName'", LinearLayout.class);
    target.textTeacherNmae = Utils.findRequiredViewAsType(source, R.id.textTeacherNmae, "field 'textTeacherNmae'", TextView.class);
    target.imgClassAvatar = Utils.findRequiredViewAsType(source, R.id.imgClassAvatar, "field 'imgClassAvatar'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.layoutClassName, "field 'layoutClassName'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.layoutGradeName, "field 'layoutGradeName'", LinearLayout.class);
    target.textClassNum = Utils.findRequiredViewAsType(source, R.id.textClassNum, "field 'textClassNum'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.layoutSchoolName, "field 'layoutSchoolName'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.layoutMyName, "field 'layoutMyName'", LinearLayout.class);
    // findRequiredView checks only that the view is present, not its type; these two views are
    // likewise not stored.
    Utils.findRequiredView(source, R.id.lineMyName, "field 'lineMyName'");
    Utils.findRequiredView(source, R.id.layoutManagerLine, "field 'layoutManagerLine'");
    target.layoutMember = Utils.findRequiredViewAsType(source, R.id.layoutMember, "field 'layoutMember'", RelativeLayout.class);
    target.layoutMemberMore = Utils.findRequiredViewAsType(source, R.id.layoutMemberMore, "field 'layoutMemberMore'", LinearLayout.class);
    // The RecyclerView is found by the id rv_class_member but stored in mRvClassMember; for this
    // row and the ones below, the id and the field name differ.
    target.mRvClassMember = Utils.findRequiredViewAsType(source, R.id.rv_class_member, "field 'mRvClassMember'", RecyclerView.class);
    target.layoutInvite = Utils.findRequiredViewAsType(source, R.id.layoutInvite, "field 'layoutInvite'", LinearLayout.class);
    target.btnQuit = Utils.findRequiredViewAsType(source, R.id.btnQuit, "field 'btnQuit'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvClassGrade = Utils.findRequiredViewAsType(source, R.id.tv_class_grade, "field 'mTvClassGrade'", TextView.class);
    target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mTvSchoolName'", TextView.class);
    target.mTvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'mTvMyName'", TextView.class);
    target.mTvInviteStudent = Utils.findRequiredViewAsType(source, R.id.tv_invite_student, "field 'mTvInviteStudent'", TextView.class);
    target.mTvClassMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_class_member_num, "field 'mTvClassMemberNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
        // A patch that supports unbind replaces the whole method, so in that case the fields stay
        // set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10661, new Class[0], Void.TYPE).isSupported) {
            return;
        }
    ClassSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind call hits the exception above.
    this.target = null;

    // Drops the fragment's references to the bound views so they are no longer reachable through
    // the fragment.
    target.imgTeacherAvatar = null;
    target.textTeacherNmae = null;
    target.imgClassAvatar = null;
    target.textClassNum = null;
    target.layoutMember = null;
    target.layoutMemberMore = null;
    target.mRvClassMember = null;
    target.layoutInvite = null;
    target.btnQuit = null;
    target.mTvClassName = null;
    target.mTvClassGrade = null;
    target.mTvSchoolName = null;
    target.mTvMyName = null;
    target.mTvInviteStudent = null;
    target.mTvClassMemberNum = null;
  }
}
