/*
 * Creates the ButterKnife binding object for FZSignInFragment from the target, finder and source
 * it is given.
 */
package refactor.business.main.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZSignInFragment_ViewBinder implements ViewBinder<FZSignInFragment> {
  @Override
  public Unbinder bind(Finder finder, FZSignInFragment target, Object source) {
    return new FZSignInFragment_ViewBinding<>(target, finder, source);
  }
}
