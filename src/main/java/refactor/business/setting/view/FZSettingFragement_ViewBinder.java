/*
 * Butter Knife view binder for the settings fragment: bind hands off to bindFragement, which wraps
 * the fragment, finder and source in a FZSettingFragementUnbinder and returns it as the Unbinder.
 */
package refactor.business.setting.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZSettingFragement_ViewBinder implements ViewBinder<FZSettingFragement> {
  @Override
  public Unbinder bind(Finder finder, final FZSettingFragement target, Object source) {
    return bindFragement(finder, target, source);
  }

  public Unbinder bindFragement(Finder finder, FZSettingFragement fragement, Object source) {
    return new FZSettingFragementUnbinder<>(fragement, finder, source);
  }
}
