/*
 * Connects FZCollectionTVVH to its views for ButterKnife. bind forwards to createBinding, which
 * returns a TVVHUnbinder built from the target, finder and source.
 */
package refactor.business.collection.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZCollectionTVVH_ViewBinder implements ViewBinder<FZCollectionTVVH> {
  @Override
  public Unbinder bind(Finder finder, FZCollectionTVVH target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, FZCollectionTVVH target,
      Object source) {
    return new TVVHUnbinder<>(target, finder, source);
  }
}
