/*
 * Gives FZClassManageActivity its view-binding hook by returning a new
 * FZClassManageActivity_Unbinder built from the target, finder and source.
 */
package refactor.business.school.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZClassManageActivity_ViewBinder implements ViewBinder<FZClassManageActivity> {
  @Override
  public Unbinder bind(Finder finder, FZClassManageActivity target, Object source) {
    return new FZClassManageActivity_Unbinder<>(target, finder, source);
  }
}
