/*
 * Binds views for the grade chooser activity by returning a ChooseGradeUnbinder built from the
 * target, finder and source objects.
 */
package refactor.business.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generated file. Do not modify! 
 */
public final class FZChooseGradeActivity_ViewBinder implements ViewBinder<FZChooseGradeActivity> {
  @Override
  public Unbinder bind(Finder finder, FZChooseGradeActivity target, Object source) {
    return new ChooseGradeUnbinder<>(target, finder, source);
  }
}
