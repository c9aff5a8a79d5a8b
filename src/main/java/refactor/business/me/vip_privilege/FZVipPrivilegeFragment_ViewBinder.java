/*
 * Binds views into FZVipPrivilegeFragment. bind hands off to createUnbinder, which returns a
 * FZVipPrivilegeFragmentUnbinder built from the target, finder and source, and that returned
 * Unbinder releases the binding.
 */
package refactor.business.me.vip_privilege;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZVipPrivilegeFragment_ViewBinder implements ViewBinder<FZVipPrivilegeFragment> {
  @Override
  public Unbinder bind(Finder finder, FZVipPrivilegeFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FZVipPrivilegeFragment target,
      Object source) {
    return new FZVipPrivilegeFragmentUnbinder<>(target, finder, source);
  }
}
