/*
 * Creates the ButterKnife binding object that injects FZOCourseHeaderVH's bound views and click
 * handler from the given source.
 */
package refactor.business.dub.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZOCourseHeaderVH_ViewBinder implements ViewBinder<FZOCourseHeaderVH> {
  @Override
  public Unbinder bind(Finder finder, FZOCourseHeaderVH target, Object source) {
    return new FZOCourseHeaderVH_ViewBinding<>(target, finder, source);
  }
}
