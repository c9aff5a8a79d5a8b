/*
 * Connects FZSearchVH to its views for ButterKnife. bind forwards to createBinding, which returns
 * a SearchVHUnbinder built from the target, finder and source.
 */
package refactor.business.collection.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZSearchVH_ViewBinder implements ViewBinder<FZSearchVH> {
  @Override
  public Unbinder bind(Finder finder, FZSearchVH target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, FZSearchVH target,
      Object source) {
    return new SearchVHUnbinder<>(target, finder, source);
  }
}
