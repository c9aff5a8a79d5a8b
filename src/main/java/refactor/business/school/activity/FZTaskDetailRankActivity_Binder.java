/*
 * Copies the "task_id" and "group_id" extras into FZTaskDetailRankActivity. Each key is checked on
 * its own, so one can be set without the other, and a non-String value fails the cast.
 */
package refactor.business.school.activity;

import android.os.Bundle;

public final class FZTaskDetailRankActivity_Binder implements router.core.ActivityBinder<FZTaskDetailRankActivity> {
    @Override
    public void bind(FZTaskDetailRankActivity t) {
        Bundle extra = t.getIntent().getExtras();
        if(extra != null) {
            if (extra.containsKey("task_id"))
                t.taskId = (String) extra.get("task_id");
            if (extra.containsKey("group_id"))
                t.groupId = (String) extra.get("group_id");
        }
    }
}
