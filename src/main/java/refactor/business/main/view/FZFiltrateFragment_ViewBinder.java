/*
 * Binds FZFiltrateFragment's views by creating an FZFiltrateFragmentUnbinder from the target,
 * finder and source; bind delegates to bindFragment, and the returned Unbinder releases those
 * bindings.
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
public final class FZFiltrateFragment_ViewBinder implements ViewBinder<FZFiltrateFragment> {
  @Override
  public Unbinder bind(Finder finder, FZFiltrateFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, FZFiltrateFragment target, Object source) {
    return new FZFiltrateFragmentUnbinder<>(target, finder, source);
  }
}
