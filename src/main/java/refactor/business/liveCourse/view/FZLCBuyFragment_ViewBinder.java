/*
 * Connects ButterKnife to FZLCBuyFragment: it casts the target to the fragment and hands it, with
 * finder and source, to the fragment's unbinder, which does the view binding.
 */
package refactor.business.liveCourse.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZLCBuyFragment_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bindFragment(finder, (FZLCBuyFragment) target, source);
  }

  public Unbinder bindFragment(Finder finder, FZLCBuyFragment target, Object source) {
    return new FZLCBuyFragmentUnbinder<>(target, finder, source);
  }
}
