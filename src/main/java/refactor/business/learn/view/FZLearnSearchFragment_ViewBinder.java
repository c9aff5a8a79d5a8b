/*
 * ButterKnife binder: bind hands off to bindFragment, which builds an
 * FZLearnSearchFragment_ViewBinding for the target and returns it as the Unbinder.
 */
package refactor.business.learn.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZLearnSearchFragment_ViewBinder implements ViewBinder<FZLearnSearchFragment> {
  @Override
  public Unbinder bind(Finder finder, FZLearnSearchFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, FZLearnSearchFragment target, Object source) {
    return new FZLearnSearchFragment_ViewBinding<>(target, finder, source);
  }
}
