/*
 * Handles the reply to the follow-all request sent by FZContactPresenter.followAllContacts. A
 * failure hides the progress and reports the failure to the view. A success marks the loaded
 * contacts as followed, refreshes the list, reports success and hides the progress.
 */
package com.fz.childmodule.mine.follow.contactFriend;

import com.fz.childmodule.mine.follow.FZContactInfo;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZContactPresenter$2 extends FZNetBaseSubscriber<FZResponse> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final FZContactPresenter presenter;

  public FZContactPresenter$2(FZContactPresenter presenter) {
    super();
    this.presenter = presenter;
  }

  @Override
  public void onFail(String reason) {
    // If PatchProxy handles the call, the rest of the body is skipped.
    if (PatchProxy.proxy(new Object[]{reason}, this, changeQuickRedirect, false, 18176, new Class[]{String.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onFail(reason);
    presenter.view.hideProgress();
    presenter.view.onFollowAllFail();
  }

  @Override
  public void onSuccess(FZResponse s) {
    if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 18175, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onSuccess(s);
    // These steps run only when the presenter's list has entries, and every entry gets
    // is_following set to 1, including entries that were not in the request.
    if (presenter.contacts != null && presenter.contacts.size() > 0) {
      for (FZContactInfo info : presenter.contacts) {
        info.is_following = 1;
      }
      presenter.view.updateList();
      presenter.view.onFollowAllSuccess();
      presenter.view.hideProgress();
    }
  }
}
