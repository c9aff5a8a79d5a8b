/*
 * Gives the medal dialog its ButterKnife view binder, where bind forwards to createUnbinder and
 * that builds a FZMedalDialogUnbinder from the target, finder and source.
 */
package refactor.business.main.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZMedalDialog_ViewBinder implements ViewBinder<FZMedalDialog> {
  @Override
  public Unbinder bind(Finder finder, FZMedalDialog target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FZMedalDialog target, Object source) {
    return new FZMedalDialogUnbinder<FZMedalDialog>(target, finder, source);
  }
}
