/*
 * Connects FZCommentTitleVH to ButterKnife: bind passes the finder, target holder and source to
 * createUnbinder, which wraps them in a new FZCommentTitleVHUnbinder and returns it.
 */
package refactor.common.baseUi.comment.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZCommentTitleVH_ViewBinder implements ViewBinder<FZCommentTitleVH> {
  @Override
  public Unbinder bind(Finder finder, FZCommentTitleVH target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FZCommentTitleVH target, Object source) {
    return new FZCommentTitleVHUnbinder<>(target, finder, source);
  }
}
