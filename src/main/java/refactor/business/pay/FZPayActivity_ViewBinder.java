/*
 * ButterKnife's ViewBinder hook for FZPayActivity: bind passes target, finder and source into a
 * new FZPayActivityUnbinder and returns it.
 */
package refactor.business.pay;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZPayActivity_ViewBinder implements ViewBinder<FZPayActivity> {
  @Override
  public Unbinder bind(Finder finder, FZPayActivity target, Object source) {
    return new FZPayActivityUnbinder<>(target,finder,source);
  }
}
