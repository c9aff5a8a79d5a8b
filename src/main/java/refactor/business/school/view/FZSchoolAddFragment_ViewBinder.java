/*
 * Butter Knife view binder that hands the fragment, finder and source to
 * FZSchoolAddFragment_ViewBinding and returns it as the Unbinder.
 */
package refactor.business.school.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZSchoolAddFragment_ViewBinder implements ViewBinder<FZSchoolAddFragment> {
  @Override
  public Unbinder bind(final Finder finder, final FZSchoolAddFragment target, Object source) {
    return new FZSchoolAddFragment_ViewBinding<>(target, finder, source);
  }
}
