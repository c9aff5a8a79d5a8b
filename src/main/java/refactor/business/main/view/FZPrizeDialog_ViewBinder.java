/*
 * Gives the prize dialog its ButterKnife view binder, where bind forwards to createUnbinder and
 * that builds a FZPrizeDialogUnbinder from the target, finder and source.
 */
package refactor.business.main.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZPrizeDialog_ViewBinder implements ViewBinder<FZPrizeDialog> {
  @Override
  public Unbinder bind(Finder finder, FZPrizeDialog target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FZPrizeDialog target, Object source) {
    return new FZPrizeDialogUnbinder<FZPrizeDialog>(target, finder, source);
  }
}
