/*
 * Copies the "is_collation" boolean extra into isCollation. The field stays false when the intent
 * has no extras or lacks the key.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import router.core.ActivityBinder;

/**
 * Generated file. Do not modify! 
 */
public final class FZChooseGradeActivity_Binder implements ActivityBinder<FZChooseGradeActivity> {
  public void bind(FZChooseGradeActivity target) {
    Bundle extras = target.getIntent().getExtras();
    if (extras == null) return;
    boolean isCollation = extras.containsKey("is_collation");
    if (isCollation) target.isCollation = (java.lang.Boolean) extras.get("is_collation");
  }
}
