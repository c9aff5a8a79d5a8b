/*
 * Returns an FZMyCenterFragment_ViewBinding for the target, finder and source, which ButterKnife
 * uses to bind the fragment's annotated views.
 */
package refactor.business.me.my_center;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZMyCenterFragment_ViewBinder implements ViewBinder<FZMyCenterFragment> {
  @Override
  public Unbinder bind(final Finder finder, final FZMyCenterFragment target, Object source) {
    return new FZMyCenterFragment_ViewBinding<>(target, finder, source);
  }
}
