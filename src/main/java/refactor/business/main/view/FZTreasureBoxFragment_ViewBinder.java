/*
 * Creates the ButterKnife binding object for FZTreasureBoxFragment, passing the target, finder and
 * source to it.
 */
package refactor.business.main.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTreasureBoxFragment_ViewBinder implements ViewBinder<FZTreasureBoxFragment> {
  @Override
  public Unbinder bind(Finder finder, FZTreasureBoxFragment target, Object source) {
    return new FZTreasureBoxFragment_ViewBinding<>(target, finder, source);
  }
}
