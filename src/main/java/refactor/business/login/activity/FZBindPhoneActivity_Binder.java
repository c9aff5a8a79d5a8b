/*
 * Copies the "is_jump_to_main" and "is_task" intent extras into the activity's fields. A missing
 * Bundle or missing key leaves the field at its current value.
 */
package refactor.business.login.activity;

import android.os.Bundle;

import router.core.ActivityBinder;

/**
 * Binder for refactor.business.login.activity.FZBindPhoneActivity.
 */
public final class FZBindPhoneActivity_Binder implements ActivityBinder<refactor.business.login.activity.FZBindPhoneActivity> {
  @Override
  public void bind(refactor.business.login.activity.FZBindPhoneActivity target) {
    Bundle extras = target.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    if (extras.containsKey("is_jump_to_main")) {
      Object value = extras.get("is_jump_to_main");
      // The stored extra must be a Boolean for this cast to succeed.
      target.jumpToMain = (Boolean) value;
    }
    if (extras.containsKey("is_task")) {
      Object value = extras.get("is_task");
      target.isTask = (Boolean) value;
    }
  }
}
