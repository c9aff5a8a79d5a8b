/*
 * Binds a FZPurchasedAlbumVH: bind defers to bindHolder, which returns a new
 * FZPurchasedAlbumVH_Unbinder built from the target, finder and source.
 */
package refactor.business.purchase.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZPurchasedAlbumVH_ViewBinder implements ViewBinder<FZPurchasedAlbumVH> {
  @Override
  public Unbinder bind(Finder finder, FZPurchasedAlbumVH target, Object source) {
    return bindHolder(finder, target, source);
  }

  public Unbinder bindHolder(Finder finder, FZPurchasedAlbumVH target, Object source) {
    return new FZPurchasedAlbumVH_Unbinder<>(target, finder, source);
  }
}
