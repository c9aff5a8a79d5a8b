/*
 * Binds the sentence holder's views by returning a new FZSentenceVH_Unbinder built from the
 * target, finder and source.
 */
package refactor.business.school.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZSentenceVH_ViewBinder implements ViewBinder<FZSentenceVH> {
  @Override
  public Unbinder bind(Finder finder, FZSentenceVH target, Object source) {
    return new FZSentenceVH_Unbinder<>(target, finder, source);
  }
}
