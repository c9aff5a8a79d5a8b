/*
 * ButterKnife binder whose bind call forwards to bindFragment, which returns a new
 * FZLearnFragment_ViewBinding as the Unbinder.
 */
package refactor.business.learn.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZLearnFragment_ViewBinder implements ViewBinder<FZLearnFragment> {
  @Override
  public Unbinder bind(Finder finder, FZLearnFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, FZLearnFragment target, Object source) {
    return new FZLearnFragment_ViewBinding<>(target, finder, source);
  }
}
