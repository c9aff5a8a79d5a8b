/*
 * Butter Knife binder for FZChoosePublisherVH: bind forwards the finder, target holder and source
 * to createUnbinder, which returns a new ChoosePublisherVHUnbinder for them.
 */
package refactor.business.main.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZChoosePublisherVH_ViewBinder implements ViewBinder<FZChoosePublisherVH> {
  @Override
  public Unbinder bind(Finder finder, FZChoosePublisherVH target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final FZChoosePublisherVH target, Object source) {
    return new ChoosePublisherVHUnbinder<>(target, finder, source);
  }
}
