/*
 * Links FZVideoTopActionBar to ButterKnife: bind delegates to createUnbinder, which wraps the
 * target bar, finder and source in a new FZVideoTopActionBarUnbinder and returns it.
 */
package refactor.common.baseUi.video.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZVideoTopActionBar_ViewBinder implements ViewBinder<FZVideoTopActionBar> {
  @Override
  public Unbinder bind(Finder finder, FZVideoTopActionBar target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FZVideoTopActionBar target, Object source) {
    return new FZVideoTopActionBarUnbinder<>(target, finder, source);
  }
}
