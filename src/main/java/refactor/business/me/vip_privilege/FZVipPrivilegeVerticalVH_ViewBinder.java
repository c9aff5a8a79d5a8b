/*
 * Binds views into FZVipPrivilegeVerticalVH. bind hands off to createUnbinder, which returns a
 * FZVipPrivilegeVerticalVHUnbinder made from the target, finder and source, and that returned
 * Unbinder releases the binding.
 */
package refactor.business.me.vip_privilege;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZVipPrivilegeVerticalVH_ViewBinder implements ViewBinder<FZVipPrivilegeVerticalVH> {
  @Override
  public Unbinder bind(Finder finder, FZVipPrivilegeVerticalVH target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FZVipPrivilegeVerticalVH target,
      Object source) {
    return new FZVipPrivilegeVerticalVHUnbinder<>(target, finder, source);
  }
}
