/*
 * Creates FZTabTaskDetailReportActivity_ViewBinding with target, finder and source, plus the
 * Resources of the source's context, since the activity binds dimension values such as mTabSpace
 * as well as views.
 */
package refactor.business.school.activity;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTabTaskDetailReportActivity_ViewBinder implements ViewBinder<FZTabTaskDetailReportActivity> {
  @Override
  public Unbinder bind(Finder finder, FZTabTaskDetailReportActivity target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();

    return new FZTabTaskDetailReportActivity_ViewBinding<>(target, finder, source, res);
  }
}
