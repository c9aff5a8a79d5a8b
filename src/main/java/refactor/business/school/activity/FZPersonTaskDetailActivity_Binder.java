/*
 * Copies the optional "uid", "task_id" and "nickname" extras into FZPersonTaskDetailActivity, each
 * cast to String. Each key is checked independently, so any missing one leaves that field null.
 */
package refactor.business.school.activity;

import android.os.Bundle;

import router.core.ActivityBinder;

public final class FZPersonTaskDetailActivity_Binder implements ActivityBinder<FZPersonTaskDetailActivity> {
  @Override
  public void bind(FZPersonTaskDetailActivity activity) {
    Bundle bundle = activity.getIntent().getExtras();
    if (bundle != null) {
      if (bundle.containsKey("uid")) {
        activity.uid = (String) bundle.get("uid");
      }
      if (bundle.containsKey("task_id")) {
        activity.taskId = (String) bundle.get("task_id");
      }
      if (bundle.containsKey("nickname")) {
        activity.nickname = (String) bundle.get("nickname");
      }
    }
  }
}
