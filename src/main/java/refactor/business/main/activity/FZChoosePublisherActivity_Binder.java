/*
 * Copies the "grade" int and "is_collation" boolean extras into the publisher activity. Missing
 * keys leave 0 and false, and an intent without extras changes nothing. Values that are present
 * are unboxed, so they must not be null.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import router.core.ActivityBinder;

/**
 * Generated file. Do not modify! 
 */
public final class FZChoosePublisherActivity_Binder implements ActivityBinder<FZChoosePublisherActivity> {
  public void bind(FZChoosePublisherActivity target) {
    Bundle extras = target.getIntent().getExtras();
    if (extras == null) return;
    boolean grade = extras.containsKey("grade");
    if (grade) target.grade = (java.lang.Integer) extras.get("grade");
    boolean isCollation = extras.containsKey("is_collation");
    if (isCollation) target.isCollation = (java.lang.Boolean) extras.get("is_collation");
  }
}
