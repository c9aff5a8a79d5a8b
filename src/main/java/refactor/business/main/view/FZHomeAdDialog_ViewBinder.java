/*
 * Binds FZHomeAdDialog's views by creating an FZHomeAdDialogUnbinder from the target, finder and
 * source; bind delegates to bindDialog, and the returned Unbinder releases them.
 */
package refactor.business.main.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ViewBinder 类
 * <p>自动生成的的ViewBinder类</p>
 *
 */
public final class FZHomeAdDialog_ViewBinder implements ViewBinder<FZHomeAdDialog> {
  @Override
  public Unbinder bind(Finder finder, FZHomeAdDialog target, Object source) {
    return bindDialog(finder, target, source);
  }

  public Unbinder bindDialog(Finder finder, FZHomeAdDialog target, Object source) {
    return new FZHomeAdDialogUnbinder<>(target, finder, source);
  }
}
