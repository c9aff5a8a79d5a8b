/*
 * ButterKnife entry point that binds the detail fragment's views by creating its
 * FZContestDetailFragment_ViewBinding, which is returned as the Unbinder.
 */
package refactor.business.contest.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZContestDetailFragment_ViewBinder implements ViewBinder<FZContestDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, FZContestDetailFragment target, Object source) {
    return new FZContestDetailFragment_ViewBinding<>(target, finder, source);
  }
}
