/*
 * Butter Knife entry point for FZBlackListVH: each bind call passes the target, finder and source
 * to a new FZBlackListVHUnbinder and returns it.
 */
package refactor.business.me.black_list;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZBlackListVH_ViewBinder implements ViewBinder<FZBlackListVH> {
  @Override
  public Unbinder bind(Finder finder, FZBlackListVH target, Object source) {
    return new FZBlackListVHUnbinder<>(target, finder, source);
  }
}
