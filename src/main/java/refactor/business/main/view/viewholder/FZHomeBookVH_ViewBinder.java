/*
 * Binds FZHomeBookVH's views by returning a BookViewUnbinder built from the target, finder and
 * source.
 */
package refactor.business.main.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZHomeBookVH_ViewBinder implements ViewBinder<FZHomeBookVH> {
  @Override
  public Unbinder bind(Finder finder, FZHomeBookVH target, Object source) {
    return new BookViewUnbinder<>(target, finder, source);
  }
}
