/*
 * Copies the grade, publish_id and publish_name extras from the activity's Intent into its fields.
 * A missing key, or no extras bundle at all, leaves the matching field untouched.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import router.core.ActivityBinder;

public final class FZTextBookListActivity_Binder implements ActivityBinder<FZTextBookListActivity> {
  @Override
  public void bind(FZTextBookListActivity target) {
    Bundle extras = target.getIntent().getExtras();
    if (extras != null) {
      if (extras.containsKey("grade")) {
        // The stored value is unboxed from Integer into the int field.
        target.grade = (Integer) extras.get("grade");
      }
      if (extras.containsKey("publish_id")) {
        target.publishId = (java.lang.String) extras.get("publish_id");
      }
      if (extras.containsKey("publish_name")) {
        target.publishName = (java.lang.String) extras.get("publish_name");
      }
    }
  }
}
