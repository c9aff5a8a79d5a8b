/*
 * List adapter for the more-friends screen, backed by the presenter's friend list, with one action
 * listener shared by every holder.
 */
package refactor.business.contact.view;

import java.util.List;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseListAdapter2;

import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.contact.view.viewholder.FZFriendModuleVH;
import refactor.business.contact.view.viewholder.FZFriendVH;

class FZMoreFriendFragment$3 extends BaseListAdapter2<FZFriendInfo> {
  final FZMoreFriendFragment fragment;
  final FZFriendModuleVH.OnFriendActionListener listener;

  FZMoreFriendFragment$3(FZMoreFriendFragment fragment, List list, FZFriendModuleVH.OnFriendActionListener listener) {
    super(list);
    this.fragment = fragment;
    this.listener = listener;
  }

  @Override
  public AdapterViewHolder<FZFriendInfo> createHolder(int position) {
    return new FZFriendVH(fragment.mPresenter.getFriendList(), listener);
  }
}
