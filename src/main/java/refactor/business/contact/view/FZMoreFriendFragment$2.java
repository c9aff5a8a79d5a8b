/*
 * Handles actions from friend rows on the more-friends screen: follow taps go to the presenter and
 * friend taps open that user's space.
 */
package refactor.business.contact.view;

import com.prilavex.child.peiyin.activity.space.SpaceNavigator;

import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.contact.model.bean.FZFriendModuleInfo;
import refactor.business.contact.view.viewholder.FZFriendModuleVH;

class FZMoreFriendFragment$2 implements FZFriendModuleVH.OnFriendActionListener {
  final FZMoreFriendFragment fragment;

  FZMoreFriendFragment$2(FZMoreFriendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFollowClick(FZFriendInfo info) {
    fragment.mPresenter.follow(info);
  }

  @Override
  public void onFriendClick(FZFriendInfo info) {
    SpaceNavigator.openSpace(fragment.mActivity, Integer.valueOf(info.uid), null);
  }

  @Override
  public void onModuleClick(FZFriendModuleInfo info) {}
}
