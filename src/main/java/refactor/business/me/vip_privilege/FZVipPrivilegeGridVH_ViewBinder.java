/*
 * Binds views into FZVipPrivilegeGridVH. bind hands off to createUnbinder, which returns a
 * FZVipPrivilegeGridVHUnbinder made from the target, finder and source, and that returned Unbinder
 * releases the binding.
 */
package refactor.business.me.vip_privilege;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZVipPrivilegeGridVH_ViewBinder implements ViewBinder<FZVipPrivilegeGridVH> {
  @Override
  public Unbinder bind(Finder finder, FZVipPrivilegeGridVH target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FZVipPrivilegeGridVH target,
      Object source) {
    return new FZVipPrivilegeGridVHUnbinder<>(target, finder, source);
  }
}
