/*
 * Opens settings through SettingsNavigator when the go-to-settings text is tapped, then reports
 * the click to the analytics view aspect. The static join point part is built once when the class
 * loads, and a new join point wraps each click.
 */
package refactor.business.contact.view;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import refactor.common.utils.SettingsNavigator;

class FZContactFriendFragment$4 implements View.OnClickListener {
  private static JoinPoint.StaticPart clickJp = null;
  final FZContactFriendFragment fragment;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("FZContactFriendFragment.java", FZContactFriendFragment$4.class);
    clickJp = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "refactor.business.contact.view.FZContactFriendFragment$4",
        "android.view.View", "v", "", "void"), 131);
  }

  FZContactFriendFragment$4(FZContactFriendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The click is reported to the analytics aspect after it is handled.
    try {
      // The join point is created before the navigation so that the finally block below can report
      // it.
      JoinPoint point = Factory.makeJP(clickJp, this, this, view);
      try {
        SettingsNavigator.openSettings(fragment.mActivity);
      } finally {
        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erased cast: the throwable leaves unchanged, whatever its checked type.
    throw (T) thrown;
  }
}
