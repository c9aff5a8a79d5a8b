/*
 * Gives ButterKnife the binding for FZTaskRankFragment by creating a
 * FZTaskRankFragment_ViewBinding over the target, finder and source.
 */
package refactor.business.school.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTaskRankFragment_ViewBinder implements ViewBinder<FZTaskRankFragment> {
  @Override
  public Unbinder bind(Finder finder, FZTaskRankFragment target, Object source) {
    return new FZTaskRankFragment_ViewBinding<>(target, finder, source);
  }
}
