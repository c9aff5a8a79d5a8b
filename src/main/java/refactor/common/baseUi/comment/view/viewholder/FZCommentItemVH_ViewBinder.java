/*
 * Attaches FZCommentItemVH's views and click handlers through Butter Knife: bind delegates to
 * bindViews, which returns a CommentItemVHUnbinder built from the target, finder and source.
 */
package refactor.common.baseUi.comment.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZCommentItemVH_ViewBinder implements ViewBinder<FZCommentItemVH> {
  @Override
  public Unbinder bind(Finder finder, FZCommentItemVH target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, FZCommentItemVH target, Object source) {
    return new CommentItemVHUnbinder<>(target, finder, source);
  }
}
