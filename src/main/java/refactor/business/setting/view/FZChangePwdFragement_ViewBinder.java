/*
 * Butter Knife binder for FZChangePwdFragement: bind hands the target, finder and source to a new
 * ChangePwdBinder and returns that as the Unbinder.
 */
package refactor.business.setting.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public final class FZChangePwdFragement_ViewBinder implements ViewBinder<FZChangePwdFragement> {
  @Override
  public Unbinder bind(Finder finder, FZChangePwdFragement target, Object source) {
    return new ChangePwdBinder<>(target, finder, source);
  }
}
