/*
 * Binds and releases the fragment's view fields for ButterKnife. The constructor looks up each
 * required view by id in the inflated root and casts it to the field's type. unbind clears those
 * fields and the stored fragment reference, so it can succeed only once per binding.
 */
package com.fz.childmodule.mine.follow.contactFriend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.view.FZSwipeRefreshListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZContactFriendFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public FZContactFriendFragment fragment;

  @UiThread
  public FZContactFriendFragment_ViewBinding(FZContactFriendFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType fails with an error naming the field when the view is missing or has
    // another type.
    fragment.mRefreshListView = Utils.findRequiredViewAsType(source, R.id.contact_list_view, "field 'mRefreshListView'", FZSwipeRefreshListView.class);
    fragment.mSideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSideBar'", FZSideBar.class);
    fragment.mDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialog'", TextView.class);
    fragment.mAuthorityView = Utils.findRequiredView(source, R.id.authority_prompt_view, "field 'mAuthorityView'");
    fragment.mTvGoSetting = Utils.findRequiredViewAsType(source, R.id.tv_go_setting, "field 'mTvGoSetting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When PatchProxy.proxy reports the call as supported, unbind returns before clearing
    // anything.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18163, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    FZContactFriendFragment fragment = this.fragment;
    // A second unbind finds the reference already null and throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mRefreshListView = null;
    fragment.mSideBar = null;
    fragment.mDialog = null;
    fragment.mAuthorityView = null;
    fragment.mTvGoSetting = null;
  }
}
