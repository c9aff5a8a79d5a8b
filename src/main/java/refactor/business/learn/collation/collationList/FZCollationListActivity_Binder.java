/*
 * Copies the grade, publish_id and publish_name extras of the activity's intent onto its fields. A
 * key that is absent is skipped, and nothing is set when the intent has no extras.
 */
package refactor.business.learn.collation.collationList;

import android.os.Bundle;

import router.core.ActivityBinder;

public final class FZCollationListActivity_Binder implements ActivityBinder<FZCollationListActivity> {
  @Override
  public void bind(FZCollationListActivity activity) {
    Bundle mExtras = activity.getIntent().getExtras();
    if (mExtras != null) {
      if(mExtras.containsKey("grade")) {
        activity.grade = (Integer) mExtras.get("grade");
      }
      if(mExtras.containsKey("publish_id")) {
        activity.publishId = (String) mExtras.get("publish_id");
      }
      if(mExtras.containsKey("publish_name")) {
        activity.publishName = (String) mExtras.get("publish_name");
      }
    }
  }
}
