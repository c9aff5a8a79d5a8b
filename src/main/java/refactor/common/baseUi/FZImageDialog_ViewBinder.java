/*
 * Butter Knife view binder for FZImageDialog. bind forwards to bindDialog, which returns a new
 * ImageDialogUnbinder built from the dialog, finder and source.
 */
package refactor.common.baseUi;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZImageDialog_ViewBinder implements ViewBinder<FZImageDialog> {
  @Override
  public Unbinder bind(Finder finder, FZImageDialog target, Object source) {
    return bindDialog(finder, target, source);
  }

  public Unbinder bindDialog(Finder finder, FZImageDialog target, Object source) {
    return new ImageDialogUnbinder<>(target, finder, source);
  }
}
