/*
 * Handles taps on contact list rows by opening the user's space for items of type 1, and reports
 * each tap to the analytics aspect. The static join point part is built once when the class loads
 * and is reused for every click.
 */
package refactor.business.contact.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.prilavex.child.peiyin.activity.space.SpaceNavigator;
import com.sensorsdata.analytics.android.runtime.AdapterViewOnItemClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import refactor.business.contact.model.bean.FZContactInfo;

class FZContactFriendFragment$2 implements AdapterView.OnItemClickListener {
  /**
   * Static description of onItemClick, filled by initJoinPoints in the static initializer before
   * any instance exists.
   */
  private static JoinPoint.StaticPart clickJp = null;
  final FZContactFriendFragment fragment;
  final ListView listView;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("FZContactFriendFragment.java", FZContactFriendFragment$2.class);
    clickJp = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onItemClick", "refactor.business.contact.view.FZContactFriendFragment$2",
        "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 96);
  }

  FZContactFriendFragment$2(FZContactFriendFragment fragment, ListView listView) {
    this.fragment = fragment;
    this.listView = listView;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The click is reported to the analytics aspect after it is handled.
    try {
      JoinPoint point = Factory.makeJP(clickJp, this, this,
          new Object[] { parent, view, Conversions.intObject(position), Conversions.longObject(id) });
      try {
        // List positions count header views, so they are subtracted to get the adapter index; with
        // one header, a tap at position 3 reads adapter item 2.
        int itemPosition = position - listView.getHeaderViewsCount();
        FZContactInfo item = (FZContactInfo) fragment.adapter.getItem(itemPosition);
        if (item != null && item.type == 1) {
          SpaceNavigator.openSpace(fragment.mActivity, Integer.valueOf(item.uid), null);
        }
      } finally {
        // Because this runs in finally, the tap is reported even when handling it throws.
        AdapterViewOnItemClickListenerAspectj.aspectOf().onItemClickAOP(point);
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so the original throwable is thrown unchanged; callers
    // write "throw sneakyThrow(...)" so the compiler sees that the path ends.
    throw (T) thrown;
  }
}
