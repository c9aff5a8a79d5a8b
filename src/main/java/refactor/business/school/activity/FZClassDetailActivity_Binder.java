/*
 * Copies the optional "class" and "position" extras into FZClassDetailActivity. The class is cast
 * to FZClassBean and the position to Integer. Each key is checked separately, and absent keys
 * leave their fields unchanged.
 */
package refactor.business.school.activity;

import android.os.Bundle;

import refactor.business.school.model.bean.FZClassBean;
import router.core.ActivityBinder;

public final class FZClassDetailActivity_Binder implements ActivityBinder<FZClassDetailActivity> {
  @Override
  public void bind(FZClassDetailActivity activity) {
    Bundle bundle = activity.getIntent().getExtras();
    if (bundle != null) {
      if (bundle.containsKey("class")) {
        activity.classBean = (FZClassBean) bundle.get("class");
      }
      if (bundle.containsKey("position")) {
        activity.position = (Integer) bundle.get("position");
      }
    }
  }
}
