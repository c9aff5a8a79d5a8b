/*
 * Copies the launching intent's extras into the activity's fields. A missing key leaves its field
 * untouched, and an intent with no extras leaves both fields null.
 */
package refactor.business.school.activity;

import android.os.Bundle;

import java.util.ArrayList;

import router.core.ActivityBinder;

public final class FZTaskManagerActivity_Binder implements ActivityBinder<FZTaskManagerActivity> {
    @Override
    public void bind(FZTaskManagerActivity activity) {
        Bundle extras = activity.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey("task_id")) {
            activity.taskId = (String) extras.get("task_id");
        }
        if (extras.containsKey("coures")) {
            // The course list is read under the key "coures" and cast without checking element
            // types.
            activity.courses = (ArrayList) extras.get("coures");
        }
    }
}
