/*
 * Binds FZPhotoVH's views by handing the target, finder and source to FZPhotoVH_Unbinder, which is
 * returned to the caller.
 */
package refactor.business.me.person_album;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZPhotoVH_ViewBinder implements ViewBinder<FZPhotoVH> {
  @Override
  public Unbinder bind(Finder finder, FZPhotoVH target, Object source) {
    return new FZPhotoVH_Unbinder<>(target, finder, source);
  }
}
