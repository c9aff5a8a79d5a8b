/*
 * Binds views into FZVipPrivilegeHorizontalVH. bind hands off to createUnbinder, which returns a
 * FZVipPrivilegeHorizontalVHUnbinder made from the target, finder and source, and that returned
 * Unbinder releases the binding.
 */
package refactor.business.me.vip_privilege;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZVipPrivilegeHorizontalVH_ViewBinder implements ViewBinder<FZVipPrivilegeHorizontalVH> {
  @Override
  public Unbinder bind(Finder finder, FZVipPrivilegeHorizontalVH target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FZVipPrivilegeHorizontalVH target,
      Object source) {
    return new FZVipPrivilegeHorizontalVHUnbinder<>(target, finder, source);
  }
}
