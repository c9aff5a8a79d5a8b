/*
 * Implements ButterKnife's ViewBinder for VipPrivilegeListVH by returning a new unbinder built
 * from the target, finder and source it is given.
 */
package com.prilavex.child.peiyin.activity.Room.Dub;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VipPrivilegeListVH_ViewBinder implements ViewBinder<VipPrivilegeListVH> {
  @Override
  public Unbinder bind(Finder finder, VipPrivilegeListVH target, Object source) {
    return new VipPrivilegeListVHUnbinder<>(target, finder, source);
  }
}
