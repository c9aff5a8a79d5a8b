/*
 * Handles actions from friend module rows: module taps open either the contact friend screen or a
 * more-friends screen, friend taps open a user space, and follow taps go to the presenter and are
 * tracked.
 */
package refactor.business.contact.view;

import com.prilavex.child.peiyin.activity.space.SpaceNavigator;

import refactor.business.contact.activity.FZContactFriendActivity;
import refactor.business.contact.activity.FZMoreFriendActivity;
import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.contact.model.bean.FZFriendModuleInfo;
import refactor.business.contact.view.viewholder.FZFriendModuleVH;
import refactor.thirdParty.analytics.EventTracker;

class FZFindFriendFragment$1 implements FZFriendModuleVH.OnFriendActionListener {
  final FZFindFriendFragment fragment;

  FZFindFriendFragment$1(FZFindFriendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onModuleClick(FZFriendModuleInfo info) {
    // Types 0 and 1 open contacts without waiting for a result; any other type, such as 2, opens
    // the more-friends screen with request code 1000, so onActivityResult refreshes the data on
    // return.
    if (info.type != 1 && info.type != 0) {
      fragment.startActivityForResult(FZMoreFriendActivity.newIntent(fragment.mActivity, info.type, info.name), 1000);
    } else {
      fragment.startActivity(FZContactFriendActivity.newIntent(fragment.mActivity));
    }
  }

  @Override
  public void onFriendClick(FZFriendInfo info) {
    // Request code 1001 makes the fragment's onActivityResult reload the modules when the space
    // screen closes.
    fragment.startActivityForResult(SpaceNavigator.getSpaceIntent(fragment.mActivity, Integer.valueOf(info.uid).intValue(), null), 1001);
  }

  @Override
  public void onFollowClick(FZFriendInfo info) {
    fragment.mPresenter.follow(info);
    // The follow has already been sent, and any exception from tracking is swallowed, so it cannot
    // block the follow.
    try {
      EventTracker.track("follow", "follow_source", "更多好友推荐");
    } catch (Exception exception) {
      // tracking failures are ignored
    }
  }
}
