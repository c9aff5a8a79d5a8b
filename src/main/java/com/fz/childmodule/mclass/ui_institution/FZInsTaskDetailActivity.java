package com.fz.childmodule.mclass.ui_institution;

import android.content.Context;
import android.content.Intent;

import com.fz.childmodule.mclass.ui.schoolteacher.FZTaskDetailActivity;
import com.fz.lib.childbase.common.OriginJump;

/**
 * Detail of an institution's task (dubbing, type 2, or picture book, type 6) for its teacher or a
 * student: the task detail screen opened with the institution's id.
 */
public class FZInsTaskDetailActivity extends FZTaskDetailActivity {

    /**
     * A dubbing task (type 2).
     */
    public static OriginJump createJumpIntent(Context context, String taskId, String instituteId, boolean isTeacher,
                                              boolean interceptBack, String from) {
        return createJumpIntentWithType(context, taskId, 2, instituteId, isTeacher, interceptBack, false, from);
    }

    /**
     * The extras are the ones FZTaskDetailActivity reads: the task type, 1 for the teacher's view
     * and 2 for a student's, the task, the institution and where the user came from.
     */
    public static OriginJump createJumpIntentWithType(Context context, String taskId, int taskType, String instituteId,
                                                      boolean isTeacher, boolean interceptBack, boolean isEnd, String from) {
        Intent intent = new Intent(context, FZInsTaskDetailActivity.class);
        intent.putExtra("key_type", taskType);
        intent.putExtra("TASK_IS_CLICK_READ", "0");
        intent.putExtra("TASK_DETAIL_TYPE", isTeacher ? 1 : 2);
        intent.putExtra("task_id", taskId);
        intent.putExtra("KEY_INSID", instituteId);
        intent.putExtra("key_jump_from", from);
        intent.putExtra("KEY_INTERCEPT_BACK", interceptBack);
        return new OriginJump(context, intent);
    }
}
