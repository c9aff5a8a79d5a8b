/*
 * Butter Knife view binder that gets Resources from the source's context, so the binding can fill
 * the @BindDimen tab spacings. It returns that binding as the Unbinder.
 */
package refactor.business.school.view;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZSchoolHomeFragment_ViewBinder implements ViewBinder<FZSchoolHomeFragment> {
  @Override
  public Unbinder bind(final Finder finder, final FZSchoolHomeFragment target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    return new FZSchoolHomeFragment_ViewBinding<>(target, finder, source, res);
  }
}
