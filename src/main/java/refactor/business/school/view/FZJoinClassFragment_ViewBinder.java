/*
 * Lets ButterKnife bind FZJoinClassFragment by returning a new generated
 * FZJoinClassFragment_ViewBinding for the target, finder and source.
 */
package refactor.business.school.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZJoinClassFragment_ViewBinder implements ViewBinder<FZJoinClassFragment> {
  @Override
  public Unbinder bind(Finder finder, FZJoinClassFragment target, Object source) {
    return new FZJoinClassFragment_ViewBinding<>(target, finder, source);
  }
}
