/*
 * Butter Knife view binder for FZMainDialog. bind forwards to bindMainDialog, which returns a new
 * MainDialogUnbinder built from the target, finder and source.
 */
package refactor.common.baseUi;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZMainDialog_ViewBinder implements ViewBinder<FZMainDialog> {
  @Override
  public Unbinder bind(Finder finder, FZMainDialog target, Object source) {
    return bindMainDialog(finder, target, source);
  }

  public Unbinder bindMainDialog(Finder finder, FZMainDialog target, Object source) {
    return new MainDialogUnbinder<>(target, finder, source);
  }
}
