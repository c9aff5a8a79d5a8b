/*
 * Links FZVideoActionRootView to ButterKnife: bind delegates to createUnbinder, which builds a
 * FZVideoActionRootViewUnbinder from the target view, finder and source and returns it so the
 * bindings can be released later.
 */
package refactor.common.baseUi.video.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZVideoActionRootView_ViewBinder implements ViewBinder<FZVideoActionRootView> {
  @Override
  public Unbinder bind(Finder finder, FZVideoActionRootView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FZVideoActionRootView target, Object source) {
    return new FZVideoActionRootViewUnbinder<>(target, finder, source);
  }
}
