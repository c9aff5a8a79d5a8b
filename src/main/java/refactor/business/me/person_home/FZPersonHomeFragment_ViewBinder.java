/*
 * Binds FZPersonHomeFragment's views by resolving the context from the source, taking its
 * Resources, and passing both, with the target and finder, to FZPersonHomeFragment_Unbinder.
 */
package refactor.business.me.person_home;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZPersonHomeFragment_ViewBinder implements ViewBinder<FZPersonHomeFragment> {
  @Override
  public Unbinder bind(Finder finder, FZPersonHomeFragment target,
      Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    return new FZPersonHomeFragment_Unbinder<>(target, finder, source, res);
  }
}
