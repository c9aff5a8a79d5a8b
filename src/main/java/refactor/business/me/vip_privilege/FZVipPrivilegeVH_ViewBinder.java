/*
 * Binds views into FZVipPrivilegeVH. bind hands off to createUnbinder, which returns a
 * FZVipPrivilegeVHUnbinder made from the target, finder and source, and that returned Unbinder
 * releases the binding.
 */
package refactor.business.me.vip_privilege;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZVipPrivilegeVH_ViewBinder implements ViewBinder<FZVipPrivilegeVH> {
  @Override
  public Unbinder bind(Finder finder, FZVipPrivilegeVH target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FZVipPrivilegeVH target,
      Object source) {
    return new FZVipPrivilegeVHUnbinder<>(target, finder, source);
  }
}
