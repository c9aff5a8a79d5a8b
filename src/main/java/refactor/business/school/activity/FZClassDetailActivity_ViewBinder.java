/*
 * Gives FZClassDetailActivity its view-binding hook by returning a new
 * FZClassDetailActivity_Unbinder built from the target, finder and source.
 */
package refactor.business.school.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZClassDetailActivity_ViewBinder implements ViewBinder<FZClassDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, FZClassDetailActivity target, Object source) {
    return new FZClassDetailActivity_Unbinder<>(target, finder, source);
  }
}
