/*
 * ButterKnife binder: bind creates an FZShowFragment_ViewBinding for the target, finder and
 * source, and returns it as the Unbinder.
 */
package refactor.business.dub.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZShowFragment_ViewBinder implements ViewBinder<FZShowFragment> {
  @Override
  public Unbinder bind(Finder finder, FZShowFragment target, Object source) {
    return new FZShowFragment_ViewBinding<>(target, finder, source);
  }
}
