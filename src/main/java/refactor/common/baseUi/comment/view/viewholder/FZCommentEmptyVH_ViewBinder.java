/*
 * Attaches FZCommentEmptyVH's views through Butter Knife: bind delegates to bindViews, which
 * returns an EmptyVHUnbinder built from the target, finder and source.
 */
package refactor.common.baseUi.comment.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZCommentEmptyVH_ViewBinder implements ViewBinder<FZCommentEmptyVH> {
  @Override
  public Unbinder bind(Finder finder, FZCommentEmptyVH target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, FZCommentEmptyVH target, Object source) {
    return new EmptyVHUnbinder<>(target, finder, source);
  }
}
