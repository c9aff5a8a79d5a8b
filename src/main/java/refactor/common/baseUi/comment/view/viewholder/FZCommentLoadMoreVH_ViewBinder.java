/*
 * Attaches FZCommentLoadMoreVH's views and click handler through Butter Knife: bind delegates to
 * bindViews, which returns a LoadMoreVHUnbinder built from the target, finder and source.
 */
package refactor.common.baseUi.comment.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZCommentLoadMoreVH_ViewBinder implements ViewBinder<FZCommentLoadMoreVH> {
  @Override
  public Unbinder bind(Finder finder, FZCommentLoadMoreVH target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, FZCommentLoadMoreVH target, Object source) {
    return new LoadMoreVHUnbinder<>(target, finder, source);
  }
}
