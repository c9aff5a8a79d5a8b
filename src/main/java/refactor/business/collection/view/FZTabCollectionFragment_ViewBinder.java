/*
 * Binds FZTabCollectionFragment views for ButterKnife: bind casts the target and hands target,
 * finder and source to FZTabCollectionUnbinder, which is returned for unbinding.
 */
package refactor.business.collection.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTabCollectionFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (FZTabCollectionFragment) target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      FZTabCollectionFragment target, Object source) {
    return new FZTabCollectionUnbinder<>(target, finder, source);
  }
}
