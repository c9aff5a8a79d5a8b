/*
 * Copies the optional "index", "privileges" and "is_pay_back" intent extras into the activity's
 * fields and does nothing when there are no extras. Each missing key leaves the field's default.
 */
package refactor.business.me.vip_privilege;

import router.core.ActivityBinder;

public final class FZPrivilegeDetailActivity_Binder implements ActivityBinder<FZPrivilegeDetailActivity> {

  @Override public void bind(FZPrivilegeDetailActivity activity) {
    android.os.Bundle bundle = activity.getIntent().getExtras();
    if (bundle == null) return;
    if (bundle.containsKey("index")) {
      // The value must be a non-null Integer; the unboxing cast throws for any other type or for
      // null.
      java.lang.Object temp_index = bundle.get("index");
      activity.initialIndex = (int)temp_index;
    }
    if (bundle.containsKey("privileges")) {
      java.lang.Object temp_privileges = bundle.get("privileges");
      activity.privileges = (java.util.ArrayList<refactor.business.me.vip_privilege.FZPrivilegeWrapper.Privilege>)temp_privileges;
    }
    if (bundle.containsKey("is_pay_back")) {
      java.lang.Object temp_is_pay_back = bundle.get("is_pay_back");
      activity.isPayBack = (boolean)temp_is_pay_back;
    }
  }
}
