/*
 * Butter Knife binder for FZChangeBindPhoneFragment: bind hands the target, finder and source to a
 * new ChangeBindPhoneBinder and returns that as the Unbinder.
 */
package refactor.business.setting.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public final class FZChangeBindPhoneFragment_ViewBinder implements ViewBinder<FZChangeBindPhoneFragment> {
  @Override
  public Unbinder bind(Finder finder, FZChangeBindPhoneFragment target, Object source) {
    return new ChangeBindPhoneBinder<>(target, finder, source);
  }
}
