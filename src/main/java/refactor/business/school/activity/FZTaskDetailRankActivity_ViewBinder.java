/*
 * Returns FZTaskDetailRankActivity_ViewBinding for the target, with the Resources of the source's
 * context, so dimension fields such as mTabSpace are bound along with the views.
 */
package refactor.business.school.activity;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTaskDetailRankActivity_ViewBinder implements ViewBinder<FZTaskDetailRankActivity> {
  @Override
  public Unbinder bind(Finder finder, FZTaskDetailRankActivity target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();

    return new FZTaskDetailRankActivity_ViewBinding<>(target, finder, source, res);
  }
}
