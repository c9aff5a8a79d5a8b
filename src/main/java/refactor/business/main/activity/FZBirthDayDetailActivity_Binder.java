/*
 * Copies the "uid" extra into the activity's userId field. The field stays null when the intent
 * has no extras or no such key.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import router.core.ActivityBinder;

/**
 * Generated file. Do not modify! 
 */
public final class FZBirthDayDetailActivity_Binder implements ActivityBinder<FZBirthDayDetailActivity> {
  public void bind(FZBirthDayDetailActivity target) {
    Bundle extras = target.getIntent().getExtras();
    if (extras == null) return;
    boolean userId = extras.containsKey("uid");
    if (userId) target.userId = (java.lang.String) extras.get("uid");
  }
}
