/*
 * Reads the remedy_card_count extra into the activity's remedyCardCount field, unboxing it from
 * Integer. If there are no extras or no such key, the field keeps its current value.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import router.core.ActivityBinder;

public final class FZTreasureBoxActivity_Binder implements ActivityBinder<FZTreasureBoxActivity> {
  @Override
  public void bind(FZTreasureBoxActivity target) {
    Bundle extras = target.getIntent().getExtras();
    if (extras != null) {
      if (extras.containsKey("remedy_card_count")) {
        target.remedyCardCount = (Integer) extras.get("remedy_card_count");
      }
    }
  }
}
