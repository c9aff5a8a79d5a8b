package refactor.business.liveCourse.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZLCLevelChooseVH_ViewBinder implements ViewBinder<FZLCLevelChooseVH> {
  @Override
  public Unbinder bind(Finder finder, FZLCLevelChooseVH target, Object source) {
    // Returns an unbinder built from the target, finder and source so that FZLCLevelChooseVH
    // fields can be bound and released.
    return new FZLCLevelChooseVHUnbinder<>(target, finder, source);
  }
}
