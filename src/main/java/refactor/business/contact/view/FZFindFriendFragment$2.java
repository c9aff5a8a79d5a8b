/*
 * Adapter for the module list on the find-friend screen: each module's type also serves as its
 * view type and picks a friend-book holder or a module holder, both given the same action
 * listener.
 */
package refactor.business.contact.view;

import java.util.List;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;

import refactor.business.contact.model.bean.FZFriendModuleInfo;
import refactor.business.contact.view.viewholder.FZFriendBookVH;
import refactor.business.contact.view.viewholder.FZFriendModuleVH;

class FZFindFriendFragment$2 extends BaseRecyclerAdapter<FZFriendModuleInfo> {
  final FZFindFriendFragment fragment;
  final FZFriendModuleVH.OnFriendActionListener listener;

  FZFindFriendFragment$2(FZFindFriendFragment fragment, List list, FZFriendModuleVH.OnFriendActionListener listener) {
    super(list);
    this.fragment = fragment;
    this.listener = listener;
  }

  @Override
  public int getItemViewType(int position) {
    return getItem(position).type;
  }

  @Override
  public AdapterViewHolder<FZFriendModuleInfo> createHolder(int viewType) {
    // View type 0 gets the book holder; every other value, including 1, gets a module holder that
    // reads the presenter's module list.
    if (viewType == 0)
      return new FZFriendBookVH(listener);
    return new FZFriendModuleVH(fragment.mPresenter.getFriendModuleList(), true, listener);
  }
}
