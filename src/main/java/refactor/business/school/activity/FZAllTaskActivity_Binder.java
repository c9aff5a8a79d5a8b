/*
 * Copies the "group_id" extra, when present, into FZAllTaskActivity.groupId. A missing bundle or
 * key leaves the field untouched.
 */
package refactor.business.school.activity;

import android.os.Bundle;

import router.core.ActivityBinder;

public final class FZAllTaskActivity_Binder implements ActivityBinder<FZAllTaskActivity> {
  @Override
  public void bind(FZAllTaskActivity activity) {
    Bundle bundle = activity.getIntent().getExtras();
    if (bundle != null) {
      if (bundle.containsKey("group_id")) {
        activity.groupId = (String) bundle.get("group_id");
      }
    }
  }
}
