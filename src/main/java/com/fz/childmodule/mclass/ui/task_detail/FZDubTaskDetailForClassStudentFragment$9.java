/*
 * Click handler for the link that expands the task videos. It records a my_homework_click event
 * with the stored completion status, then shows the task list and hides the link. reloadTaskDetail
 * undoes this by hiding the list and showing the link again.
 */
package com.fz.childmodule.mclass.ui.task_detail;

import android.view.View;

import com.fz.childmodule.mclass.util.ClassSPUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class FZDubTaskDetailForClassStudentFragment$9 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final FZDubTaskDetailForClassStudentFragment fragment;

  public FZDubTaskDetailForClassStudentFragment$9(FZDubTaskDetailForClassStudentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // Click tracking still runs on the patched path, so the click is reported whichever path
    // handles it.
    if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12837, new Class[]{View.class}, Void.TYPE).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return ;
    }

    HashMap<String, Object> hashMap = new HashMap<>();
    // page_status is read from ClassSPUtil under task_detail_complete_status; when nothing is
    // stored, the fixed unfinished-activities text is used.
    hashMap.put("page_status", (String) ClassSPUtil.getValue(FZDubTaskDetailForClassStudentFragment.getTaskVideoActivity(fragment), "task_detail_complete_status", "有未完成得活动"));
    hashMap.put("click_location", "展开活动视频");
    fragment.mITrackProvider.track("my_homework_click", hashMap);
    fragment.recyclerMyTasks.setVisibility(View.VISIBLE);
    fragment.tvTasksOpen.setVisibility(View.GONE);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
