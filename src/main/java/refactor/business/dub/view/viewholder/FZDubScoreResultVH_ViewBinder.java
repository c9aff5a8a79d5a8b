/*
 * Implements ButterKnife's ViewBinder for FZDubScoreResultVH: bind delegates to createUnbinder,
 * which returns a ScoreResultUnbinder built from the target, finder and source.
 */
package refactor.business.dub.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZDubScoreResultVH_ViewBinder implements ViewBinder<FZDubScoreResultVH> {
  @Override
  public Unbinder bind(Finder finder, FZDubScoreResultVH target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      FZDubScoreResultVH target, Object source) {
    return new ScoreResultUnbinder<>(target, finder, source);
  }
}
