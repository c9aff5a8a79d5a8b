/*
 * Hands ButterKnife binding of FZPlayProgressView to a ChooseGradeUnbinder built from the target,
 * finder and source; bind simply delegates to bindViews.
 */
package refactor.business.strategy.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZPlayProgressView_ViewBinder implements ViewBinder<FZPlayProgressView> {
  @Override
  public Unbinder bind(Finder finder, FZPlayProgressView target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, FZPlayProgressView target, Object source) {
    return new ChooseGradeUnbinder<>(target, finder, source);
  }
}
