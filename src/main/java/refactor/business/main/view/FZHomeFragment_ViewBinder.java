/*
 * Binds FZHomeFragment's views by creating an FZHomeFragmentUnbinder from the target, finder and
 * source; bind delegates to bindFragment, and the returned Unbinder releases them.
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
public final class FZHomeFragment_ViewBinder implements ViewBinder<FZHomeFragment> {
  @Override
  public Unbinder bind(Finder finder, FZHomeFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, FZHomeFragment target, Object source) {
    return new FZHomeFragmentUnbinder<>(target, finder, source);
  }
}
