/*
 * Used by ButterKnife to bind the fragment's views: each bind call returns a new
 * FZCollationHomeFragment_ViewBinding for the target.
 */
package refactor.business.learn.collation.collationHome.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZCollationHomeFragment_ViewBinder implements ViewBinder<FZCollationHomeFragment> {
  @Override
  public Unbinder bind(Finder finder, FZCollationHomeFragment target, Object source) {
    return new FZCollationHomeFragment_ViewBinding<>(target, finder, source);
  }
}
