/*
 * Copies five extras into the book manage activity: "title", "module_id" and "module_name" as
 * strings, and "to_add_book" and "to_add_group_task" as booleans. A missing key leaves its field
 * at its default, null or false. An intent without extras changes nothing.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import router.core.ActivityBinder;

/**
 * Generated file. Do not modify! 
 */
public final class FZBookManageActivity_Binder implements ActivityBinder<FZBookManageActivity> {
  public void bind(FZBookManageActivity target) {
    Bundle extras = target.getIntent().getExtras();
    if (extras == null) return;
    boolean title = extras.containsKey("title");
    if (title) target.title = (java.lang.String) extras.get("title");
    boolean moduleId = extras.containsKey("module_id");
    if (moduleId) target.moduleId = (java.lang.String) extras.get("module_id");
    boolean moduleName = extras.containsKey("module_name");
    if (moduleName) target.moduleName = (java.lang.String) extras.get("module_name");
    boolean toAddBook = extras.containsKey("to_add_book");
    // The value is unboxed from Boolean, so when this key is present it must hold a non-null
    // boolean.
    if (toAddBook) target.toAddBook = (java.lang.Boolean) extras.get("to_add_book");
    boolean toAddGroupTask = extras.containsKey("to_add_group_task");
    if (toAddGroupTask) target.toAddGroupTask = (java.lang.Boolean) extras.get("to_add_group_task");
  }
}
