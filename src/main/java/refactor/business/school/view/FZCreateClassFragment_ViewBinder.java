/*
 * Lets ButterKnife bind FZCreateClassFragment by returning a new generated
 * FZCreateClassFragment_ViewBinding for the given target, finder and source.
 */
package refactor.business.school.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZCreateClassFragment_ViewBinder implements ViewBinder<FZCreateClassFragment> {
  @Override
  public Unbinder bind(Finder finder, FZCreateClassFragment target, Object source) {
    return new FZCreateClassFragment_ViewBinding<>(target, finder, source);
  }
}
