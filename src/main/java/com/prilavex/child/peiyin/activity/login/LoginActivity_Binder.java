/*
 * Copies the optional "phone" extra into LoginActivity.phone when IntentRouter.bind runs; without
 * extras or that key, the field is left unchanged.
 */
package com.prilavex.child.peiyin.activity.login;

import android.os.Bundle;

import router.core.ActivityBinder;

public final class LoginActivity_Binder implements ActivityBinder<LoginActivity> {

  @Override public void bind(final LoginActivity target) {
    final Bundle bundle = target.getIntent().getExtras();
    if(bundle !=null) {
      if (bundle.containsKey("phone")) {
        Object object = bundle.get("phone");
        target.phone = (String) object;
      }
    }
  }

}
