/*
 * Lets ButterKnife bind FZCreateClassResultFragment by returning a new generated
 * FZCreateClassResultFragment_ViewBinding for the target, finder and source.
 */
package refactor.business.school.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZCreateClassResultFragment_ViewBinder implements ViewBinder<FZCreateClassResultFragment> {
  @Override
  public Unbinder bind(Finder finder, FZCreateClassResultFragment target, Object source) {
    return new FZCreateClassResultFragment_ViewBinding<>(target, finder, source);
  }
}
