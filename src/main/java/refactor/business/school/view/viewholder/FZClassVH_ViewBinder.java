/*
 * Binds the class card holder's views by returning a new FZClassVH_Unbinder built from the target,
 * finder and source.
 */
package refactor.business.school.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZClassVH_ViewBinder implements ViewBinder<FZClassVH> {
  @Override
  public Unbinder bind(Finder finder, FZClassVH target, Object source) {
    return new FZClassVH_Unbinder<>(target, finder, source);
  }
}
