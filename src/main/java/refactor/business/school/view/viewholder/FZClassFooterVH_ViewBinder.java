/*
 * Binds the footer holder's views by returning a new FZClassFooterVH_Unbinder built from the
 * target, finder and source.
 */
package refactor.business.school.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZClassFooterVH_ViewBinder implements ViewBinder<FZClassFooterVH> {
  @Override
  public Unbinder bind(Finder finder, FZClassFooterVH target, Object source) {
    return new FZClassFooterVH_Unbinder<>(target, finder, source);
  }
}
