/*
 * Supplies the unbinder for FZTVDetailRecommendVH: bind delegates to createUnbinder, which wraps
 * the target, finder and source in a new FZTVDetailRecommendVHUnbinder.
 */
package refactor.business.tv.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTVDetailRecommendVH_ViewBinder implements ViewBinder<FZTVDetailRecommendVH> {
  @Override
  public Unbinder bind(Finder finder, FZTVDetailRecommendVH target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FZTVDetailRecommendVH view, Object source) {
    return new FZTVDetailRecommendVHUnbinder<>(view, finder, source);
  }
}
