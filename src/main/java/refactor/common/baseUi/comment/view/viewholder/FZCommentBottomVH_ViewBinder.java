/*
 * Attaches FZCommentBottomVH's views and click handlers through Butter Knife: bind delegates to
 * bindViews, which returns a BottomVHUnbinder built from the target, finder and source.
 */
package refactor.common.baseUi.comment.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZCommentBottomVH_ViewBinder implements ViewBinder<FZCommentBottomVH> {
  @Override
  public Unbinder bind(Finder finder, FZCommentBottomVH target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, FZCommentBottomVH target, Object source) {
    return new BottomVHUnbinder<>(target, finder, source);
  }
}
