/*
 * Connects ButterKnife to FZLCHomeFragment: it casts the target to the fragment and hands it, with
 * finder and source, to that fragment's unbinder for view binding.
 */
package refactor.business.liveCourse.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZLCHomeFragment_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bindFragment(finder, (FZLCHomeFragment) target, source);
  }

  public Unbinder bindFragment(Finder finder, FZLCHomeFragment target, Object source) {
    return new FZLCHomeFragmentUnbinder<>(target, finder, source);
  }
}
