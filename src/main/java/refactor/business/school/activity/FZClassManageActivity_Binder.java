/*
 * Copies the optional "class_detail" and "member" extras into FZClassManageActivity. Keys are
 * checked separately, and a missing bundle or key leaves fields unchanged.
 */
package refactor.business.school.activity;

import android.os.Bundle;

import java.util.List;

import refactor.business.school.model.bean.FZClassBean;
import router.core.ActivityBinder;

public final class FZClassManageActivity_Binder implements ActivityBinder<FZClassManageActivity> {
  @Override
  public void bind(FZClassManageActivity activity) {
    Bundle bundle = activity.getIntent().getExtras();
    if (bundle != null) {
      if (bundle.containsKey("class_detail")) {
        activity.classDetail = (FZClassBean) bundle.get("class_detail");
      }
      if (bundle.containsKey("member")) {
        // Casts to a raw List. The element type is not checked here, so a list of another type
        // fails only when its items are later used as FZClassMemberBean.
        activity.memberList = (List) bundle.get("member");
      }
    }
  }
}
