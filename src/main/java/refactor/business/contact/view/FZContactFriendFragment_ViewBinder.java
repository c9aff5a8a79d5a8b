/*
 * ButterKnife view binder for FZContactFriendFragment: bind casts the target and returns a new
 * FZContactFriendFragment_ViewBinding as the Unbinder.
 */
package refactor.business.contact.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZContactFriendFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // A target of any other type throws ClassCastException.
    return bindFragment(finder, (FZContactFriendFragment) target, source);
  }

  public Unbinder bindFragment(Finder finder, FZContactFriendFragment target, Object source) {
    return new FZContactFriendFragment_ViewBinding<>(target, finder, source);
  }
}
