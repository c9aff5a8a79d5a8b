/*
 * Binds the member view holder's views by returning a new FZClassDetailMemberVH_Unbinder built
 * from the given target, finder and source.
 */
package refactor.business.school.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZClassDetailMemberVH_ViewBinder implements ViewBinder<FZClassDetailMemberVH> {
  @Override
  public Unbinder bind(Finder finder, FZClassDetailMemberVH target, Object source) {
    return new FZClassDetailMemberVH_Unbinder<>(target, finder, source);
  }
}
