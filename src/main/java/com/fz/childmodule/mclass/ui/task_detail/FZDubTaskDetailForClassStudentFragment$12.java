/*
 * Click handler for the teacher's audio comment. It starts the fragment's MediaPlayer, whose data
 * source showReport set for a type "2" comment.
 */
package com.fz.childmodule.mclass.ui.task_detail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZDubTaskDetailForClassStudentFragment$12 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final FZDubTaskDetailForClassStudentFragment fragment;

  public FZDubTaskDetailForClassStudentFragment$12(FZDubTaskDetailForClassStudentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // Click tracking still runs on the patched path, so the click is reported whichever path
    // handles it.
    if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12831, new Class[]{View.class}, Void.TYPE).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return ;
    }

    fragment.mediaPlayer.start();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
