/*
 * Links FZVideoBottomActionBar to ButterKnife: bind delegates to createUnbinder, which builds a
 * FZVideoBottomActionBarUnbinder from the target bar, finder and source and returns it so the
 * bindings can be released later.
 */
package refactor.common.baseUi.video.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZVideoBottomActionBar_ViewBinder implements ViewBinder<FZVideoBottomActionBar> {
  @Override
  public Unbinder bind(Finder finder, FZVideoBottomActionBar target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FZVideoBottomActionBar target, Object source) {
    return new FZVideoBottomActionBarUnbinder<>(target, finder, source);
  }
}
