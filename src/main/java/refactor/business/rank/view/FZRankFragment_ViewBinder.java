/*
 * Serves ButterKnife's binding of FZRankFragment by handing target, finder and source to a new
 * FZRankFragmentUnbinder each call.
 */
package refactor.business.rank.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZRankFragment_ViewBinder implements ViewBinder<FZRankFragment> {
  @Override
  public Unbinder bind(Finder finder, FZRankFragment target, Object source) {
    return new FZRankFragmentUnbinder<>(target, finder, source);
  }
}
