/*
 * Butter Knife view binder for FZLoadMoreView. bind forwards to bindLoadMoreView, which returns a
 * new LoadMoreViewUnbinder built from the target, finder and source.
 */
package refactor.common.baseUi;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZLoadMoreView_ViewBinder implements ViewBinder<FZLoadMoreView> {
  @Override
  public Unbinder bind(Finder finder, FZLoadMoreView target, Object source) {
    return bindLoadMoreView(finder, target, source);
  }

  public Unbinder bindLoadMoreView(Finder finder, FZLoadMoreView target, Object source) {
    return new LoadMoreViewUnbinder<>(target, finder, source);
  }
}
