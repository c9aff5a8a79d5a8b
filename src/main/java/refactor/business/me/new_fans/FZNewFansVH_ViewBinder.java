/*
 * Binds FZNewFansVH's annotated views by returning an FZNewFansVH_Unbinder built from the target,
 * finder and source.
 */
package refactor.business.me.new_fans;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZNewFansVH_ViewBinder implements ViewBinder<FZNewFansVH> {
  @Override
  public Unbinder bind(Finder finder, FZNewFansVH target, Object source) {
    return new FZNewFansVH_Unbinder<>(target, finder, source);
  }
}
