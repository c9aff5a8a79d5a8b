/*
 * Connects FZCollectionDelVH to its views for ButterKnife. bind forwards to createBinding, which
 * returns a DelVHUnbinder built from the target, finder and source.
 */
package refactor.business.collection.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZCollectionDelVH_ViewBinder implements ViewBinder<FZCollectionDelVH> {
  @Override
  public Unbinder bind(Finder finder, FZCollectionDelVH target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, FZCollectionDelVH target,
      Object source) {
    return new DelVHUnbinder<>(target, finder, source);
  }
}
