/*
 * Copies the uid extra from the activity's launch intent into its uid field. The field is left
 * unchanged when there are no extras or no uid key.
 */
package refactor.business.me.person_home;

import android.os.Bundle;

import router.core.ActivityBinder;

public final class FZPersonHomeActivity_Binder implements ActivityBinder<FZPersonHomeActivity> {
  @Override
  public void bind(FZPersonHomeActivity target) {
    Bundle extras = target.getIntent().getExtras();
    if (extras == null) return;
    if (extras.containsKey("uid")) {
      target.uid = (java.lang.String) extras.get("uid");
    }
  }
}
