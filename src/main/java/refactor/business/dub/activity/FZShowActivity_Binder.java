/*
 * Copies the show_extra intent extra into FZShowActivity.extra. With no extras bundle or no such
 * key, the field keeps its current value.
 */
package refactor.business.dub.activity;

import android.os.Bundle;

import refactor.business.dub.model.bean.FZShowExtra;

public final class FZShowActivity_Binder implements router.core.ActivityBinder<FZShowActivity> {

  @Override
  public void bind(FZShowActivity activity) {
    Bundle extras = activity.getIntent().getExtras();
    if (extras != null) {
    if(extras.containsKey("show_extra")) {
      activity.extra = (FZShowExtra) extras.get("show_extra");
      }
    }
  }
}
