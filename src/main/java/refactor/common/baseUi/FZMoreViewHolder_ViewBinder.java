/*
 * Butter Knife view binder for FZMoreViewHolder. bind forwards to bindMoreViewHolder, which
 * returns a new MoreViewHolderUnbinder built from the target, finder and source.
 */
package refactor.common.baseUi;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZMoreViewHolder_ViewBinder implements ViewBinder<FZMoreViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FZMoreViewHolder target, Object source) {
    return bindMoreViewHolder(finder, target, source);
  }

  public Unbinder bindMoreViewHolder(Finder finder, FZMoreViewHolder target, Object source) {
    return new MoreViewHolderUnbinder<>(target, finder, source);
  }
}
