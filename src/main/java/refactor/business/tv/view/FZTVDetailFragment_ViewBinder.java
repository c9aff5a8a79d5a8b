/*
 * Butter Knife binder for FZTVDetailFragment that passes the target, finder and source to a new
 * DetailUnbinder.
 */
package refactor.business.tv.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTVDetailFragment_ViewBinder implements ViewBinder<FZTVDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, FZTVDetailFragment target, Object source) {
    return new DetailUnbinder<>(target, finder, source);
  }
}
