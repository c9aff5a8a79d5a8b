/*
 * Shows a preview of click-read work as either a teacher or a student view. It unpacks what one of
 * the three intent builders packed, sets the title from the book, and hands the same values to the
 * chosen fragment. While alive it is registered on the default EventBus, and it closes itself when
 * a publish-success event arrives.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mclass.data.bean.FZClickReadBookInfo;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.data.event.FZEventCReadDubPubSuc;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @desc 点读作品预览
 */

public class ClickReadWorkPreviewActivity extends FZBaseFragmentActivity {

    public FZMaterialJsonData.BookBean bookBean;
    public FZClickReadBookInfo clickReadBookInfo;
    public String lessonId;
    public String[] pages;
    public ArrayList<FZStudentTaskDetail.PageId> pageIds;
    public String taskId;
    public String insId;
    public String audioUrl;
    public boolean isTeacher;
    public boolean hasComplete;

    /**
     * Student variant without page ids, so pageIds reads back as null and isTeacher as false.
     */
    public static Intent createIntent(Context context, FZMaterialJsonData
            .BookBean bookBean, FZClickReadBookInfo clickReadBookInfo, String lessonId, String[] pages, String taskId, String insId,
                                      boolean hasComplete) {
        Intent intent = new Intent(context, ClickReadWorkPreviewActivity.class);
        intent.putExtra("book", bookBean);
        intent.putExtra("collationDetail", clickReadBookInfo);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("PAGES", pages);
        intent.putExtra("KEY_TASK_ID", taskId);
        intent.putExtra("KEY_INS_ID", insId);
        intent.putExtra("KEY_HAS_COMPLETE", hasComplete);
        return intent;
    }

    /**
     * Like the builder above but also stores the page id list as a serializable extra under
     * PAGES_ID.
     */
    public static Intent createIntent(Context context, FZMaterialJsonData
            .BookBean bookBean, FZClickReadBookInfo clickReadBookInfo, String lessonId, String[] pages, ArrayList<FZStudentTaskDetail.PageId> pageIds, String taskId, String insId,
                                      boolean hasComplete) {
        Intent intent = new Intent(context, ClickReadWorkPreviewActivity.class);
        intent.putExtra("book", bookBean);
        intent.putExtra("collationDetail", clickReadBookInfo);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("PAGES", pages);
        intent.putExtra("PAGES_ID", pageIds);
        intent.putExtra("KEY_TASK_ID", taskId);
        intent.putExtra("KEY_INS_ID", insId);
        intent.putExtra("KEY_HAS_COMPLETE", hasComplete);
        return intent;
    }

    /**
     * Teacher variant: it always sets KEY_IS_TEACHER to true and carries an audio URL instead of
     * task, ins and completion values, which then read back as null or false.
     */
    public static Intent createIntent(Context context, FZMaterialJsonData
            .BookBean bookBean, FZClickReadBookInfo clickReadBookInfo, String lessonId, String[] pages, String audioUrl) {
        Intent intent = new Intent(context, ClickReadWorkPreviewActivity.class);
        intent.putExtra("book", bookBean);
        intent.putExtra("collationDetail", clickReadBookInfo);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("PAGES", pages);
        intent.putExtra("KEY_AUDIO_URL", audioUrl);
        intent.putExtra("KEY_IS_TEACHER", true);
        return intent;
    }

    /**
     * The keys here must match the builders exactly; an absent extra yields null for objects and
     * false for the two flags.
     */
    @Override
    public void initData() {
        super.initData();

        bookBean = (FZMaterialJsonData.BookBean) getIntent().getSerializableExtra("book");
        clickReadBookInfo = (FZClickReadBookInfo) getIntent().getSerializableExtra("collationDetail");
        lessonId = getIntent().getStringExtra("lessonId");
        pages = getIntent().getStringArrayExtra("PAGES");
        // Unchecked cast of the serialized list; it stays null when the intent came from a builder
        // without page ids.
        pageIds = (ArrayList<FZStudentTaskDetail.PageId>) getIntent().getSerializableExtra("PAGES_ID");
        taskId = getIntent().getStringExtra("KEY_TASK_ID");
        insId = getIntent().getStringExtra("KEY_INS_ID");
        audioUrl = getIntent().getStringExtra("KEY_AUDIO_URL");
        isTeacher = getIntent().getBooleanExtra("KEY_IS_TEACHER", false);
        hasComplete = getIntent().getBooleanExtra("KEY_HAS_COMPLETE", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bookBean must already be filled from the intent here, or this line throws a
        // NullPointerException.
        mTvTitle.setText(bookBean.name);

        // Registration is paired with the unregister in onDestroy so the bus stops holding this
        // activity after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public Fragment createFragment() {
        // The isTeacher flag alone picks the fragment; the teacher fragment gets the audio URL,
        // the student one the task, ins, page ids and completion values.
        return isTeacher ? ClickReadTeacherPreviewFragment.newInstance(bookBean, clickReadBookInfo, lessonId, pages, audioUrl)
                : ClickReadWorkPreviewFragment.newInstance(bookBean, clickReadBookInfo, lessonId, pages, pageIds, taskId, insId, hasComplete);
    }

    /**
     * Any FZEventCReadDubPubSuc posted on the default bus closes this screen, whichever fragment
     * is shown.
     */
    @Subscribe
    public void onEventAction(FZEventCReadDubPubSuc event) {
        finish();
    }

    /**
     * Without a super call, nothing is written to outState here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
