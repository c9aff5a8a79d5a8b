/*
 * Gives ButterKnife the unbinder for the fragment. bind only delegates to createUnbinder, which
 * builds a FZBindPhoneFragment_Unbinder from the target, finder and source.
 */
package refactor.business.login.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZBindPhoneFragment_ViewBinder implements ViewBinder<FZBindPhoneFragment> {
  @Override
  public Unbinder bind(Finder finder, FZBindPhoneFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FZBindPhoneFragment target, Object source) {
    return new FZBindPhoneFragment_Unbinder<>(target, finder, source);
  }
}
