/*
 * ButterKnife binder that creates the view binding for the tab fragment, passing the target,
 * finder and source along.
 */
package refactor.business.purchase.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTabPurchasedFragment_ViewBinder implements ViewBinder<FZTabPurchasedFragment> {
  @Override
  public Unbinder bind(Finder finder, FZTabPurchasedFragment target, Object source) {
    return new FZTabPurchasedFragment_ViewBinding<>(target, finder, source);
  }
}
