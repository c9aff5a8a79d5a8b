/*
 * Binds the fragment's views for ButterKnife: bind delegates to createUnbinder, which returns a
 * ChooseIdentityUnbinder built from the target, finder and source.
 */
package refactor.business.school.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZChooseIdentityFragment_ViewBinder implements ViewBinder<FZChooseIdentityFragment> {
  @Override
  public Unbinder bind(Finder finder, FZChooseIdentityFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final FZChooseIdentityFragment target,
      Object source) {
    return new ChooseIdentityUnbinder<>(target, finder, source);
  }
}
