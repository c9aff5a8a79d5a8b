/*
 * Click handler for the third option: it sends index 2 to the adapter's highlightOption, making
 * holder.option3 the highlighted, pending answer in selectedIndex.
 */
package com.fz.childmodule.stage.test.personQuest.wordListenSelectText;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PersonWordListenSelectTextAdapter$4 implements View.OnClickListener {
  public PersonWordListenSelectTextAdapter$4(PersonWordListenSelectTextAdapter arg, List arg1, List arg2, List arg3) {
    adapter = arg;
    optionViews=arg1;
    iconViews=arg2;
    options=arg3;
  }


  public final PersonWordListenSelectTextAdapter adapter;


  public final List optionViews;


  public final List iconViews;


  public final List options;

   @Override
   @SensorsDataInstrumented
   public void onClick(View view) {
     // As in the other handlers, a patched method takes over and the click is still tracked.
     if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23551, new Class[]{View.class},
             void.class).isSupported) {
       SensorsDataAutoTrackHelper.trackViewOnClick(view);
       return;
     }
     // optionViews always has four entries, so index 2 is in range even when the question has only
     // two options; the view's text is then whatever the layout holds.
     adapter.highlightOption(optionViews,iconViews,2,options);
     SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  
  public static ChangeQuickRedirect changeQuickRedirect;
}
