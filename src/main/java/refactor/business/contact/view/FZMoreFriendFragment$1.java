/*
 * Forwards load-more requests from the friend list to the presenter's getMoreFriendList;
 * pull-to-refresh does nothing here, and the fragment turns refresh off.
 */
package refactor.business.contact.view;

import refactor.common.baseUi.RefreshView.RefreshListener;

class FZMoreFriendFragment$1 implements RefreshListener {
  final FZMoreFriendFragment fragment;

  FZMoreFriendFragment$1(FZMoreFriendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore() {
    fragment.mPresenter.getMoreFriendList();
  }

  @Override
  public void onPullRefresh() {}
}
