/*
 * Copies the "uid" extra from the launching intent into the activity's uid field, leaving the
 * field null when there are no extras or no such key.
 */
package refactor.business.me.visitor;

import android.os.Bundle;

import router.core.ActivityBinder;

public final class FZVisitorActivity_Binder implements ActivityBinder<FZVisitorActivity> {
  @Override public void bind(final FZVisitorActivity target) {
    final Bundle bundle = target.getIntent().getExtras();
    if (bundle != null) {
      if (bundle.containsKey("uid")) {
        target.uid = (String) bundle.get("uid");
      }
    }
  }
}
