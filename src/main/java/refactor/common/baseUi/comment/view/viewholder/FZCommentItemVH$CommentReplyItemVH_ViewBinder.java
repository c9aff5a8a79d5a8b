/*
 * Attaches the views and click handlers of the reply row nested in FZCommentItemVH through Butter
 * Knife; bind delegates to bindViews, which returns a CommentReplyItemVHUnbinder for the target,
 * finder and source.
 */
package refactor.common.baseUi.comment.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZCommentItemVH$CommentReplyItemVH_ViewBinder implements ViewBinder<FZCommentItemVH.CommentReplyItemVH> {
  @Override
  public Unbinder bind(Finder finder, FZCommentItemVH.CommentReplyItemVH target,
      Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, FZCommentItemVH.CommentReplyItemVH target,
      Object source) {
    return new CommentReplyItemVHUnbinder<>(target, finder, source);
  }
}
