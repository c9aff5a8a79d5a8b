/*
 * Butter Knife view binder for FZAlbumResultVH: passes target, finder and source to
 * AlbumResultBinder and returns it as the Unbinder.
 */
package refactor.business.main.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZAlbumResultVH_ViewBinder implements ViewBinder<FZAlbumResultVH> {
  @Override
  public Unbinder bind(Finder finder, FZAlbumResultVH target, Object source) {
    return new AlbumResultBinder<>(target, finder, source);
  }
}
