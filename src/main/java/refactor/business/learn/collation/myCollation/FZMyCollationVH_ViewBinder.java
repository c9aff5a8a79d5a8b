/*
 * Binds the holder's views by passing the target, finder and source to a new CollationVHUnbinder;
 * bind simply delegates to bindViews.
 */
package refactor.business.learn.collation.myCollation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZMyCollationVH_ViewBinder implements ViewBinder<FZMyCollationVH> {
  @Override
  public Unbinder bind(Finder finder, FZMyCollationVH target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, FZMyCollationVH target, Object source) {
    return new CollationVHUnbinder<FZMyCollationVH>(
        target, finder, source);
  }
}
