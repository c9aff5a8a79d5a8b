/*
 * Hosts the click-read preview screen, in a student version or a teacher version. The two static
 * factories pack the book, book info, lesson id, page codes and either task/instruction ids or an
 * audio URL into the Intent. initData reads them back into fields, and createPreviewFragment uses
 * the teacher flag to pick which fragment to build. Back presses go through the fragment's canExit
 * check first.
 */
package com.fz.childmodule.mclass.ui.c_read_preview_s;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.fz.childmodule.mclass.data.bean.FZClickReadBookInfo;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.lib.childbase.FZBaseFragmentActivity;

public class ClickReadPreviewActivity extends FZBaseFragmentActivity {

    private FZCollationData.BookBean book;
    private FZClickReadBookInfo bookInfo;
    private String lessonId;
    private String[] pages;
    private String taskId;
    private String instructionId;
    private String audioUrl;
    private boolean teacherMode;

    /**
     * Builds the student Intent. KEY_IS_TEACHER is not set, so initData reads it as false and the
     * student fragment is built.
     */
    public static Intent newIntent(Context context, FZCollationData.BookBean book,
                                   FZClickReadBookInfo collationDetail, String lessonId, String[] pageCodes,
                                   String taskId, String instructionId) {
        Intent intent = new Intent(context, ClickReadPreviewActivity.class);
        intent.putExtra("book", book);
        intent.putExtra("collationDetail", collationDetail);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("PAGES", pageCodes);
        intent.putExtra("KEY_TASK_ID", taskId);
        intent.putExtra("KEY_INS_ID", instructionId);
        return intent;
    }

    /**
     * Builds the teacher Intent. Task and instruction ids are not set, so they read back as null,
     * and KEY_IS_TEACHER is forced to true.
     */
    public static Intent newTeacherIntent(Context context, FZCollationData.BookBean book,
                                          FZClickReadBookInfo collationDetail, String lessonId, String[] pageCodes, String audioUrl) {
        Intent intent = new Intent(context, ClickReadPreviewActivity.class);
        intent.putExtra("book", book);
        intent.putExtra("collationDetail", collationDetail);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("PAGES", pageCodes);
        intent.putExtra("KEY_AUDIO_URL", audioUrl);
        intent.putExtra("KEY_IS_TEACHER", true);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return createPreviewFragment();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // book must already have been read from the Intent by initData at this point, or this line
        // dereferences null.
        mTvTitle.setText(book.name);
    }

    @Override
    protected void initData() {
        super.initData();
        // The extra keys must match the ones used in the two factories, or the fields stay null.
        this.book = (FZCollationData.BookBean) getIntent().getSerializableExtra("book");
        this.bookInfo = (FZClickReadBookInfo) getIntent().getSerializableExtra("collationDetail");
        this.lessonId = getIntent().getStringExtra("lessonId");
        this.pages = getIntent().getStringArrayExtra("PAGES");
        this.taskId = getIntent().getStringExtra("KEY_TASK_ID");
        this.instructionId = getIntent().getStringExtra("KEY_INS_ID");
        this.audioUrl = getIntent().getStringExtra("KEY_AUDIO_URL");
        this.teacherMode = getIntent().getBooleanExtra("KEY_IS_TEACHER", false);
    }

    protected ClickReadPreviewFragment createPreviewFragment() {
        if (teacherMode) {
            // The teacher fragment takes the audio URL in place of the task and instruction ids,
            // and is returned as a ClickReadPreviewFragment.
            return ClickReadTeacherPreviewFragment.newInstance(book, bookInfo, lessonId, pages, audioUrl);
        }
        return ClickReadPreviewFragment.newInstance(book, bookInfo, lessonId, pages, taskId, instructionId);
    }

    @Override
    public void onBackPressed() {
        // The cast relies on the hosted fragment being one built by createPreviewFragment. If
        // canExit returns false, the back press is swallowed.
        if (!((ClickReadPreviewFragment) mFragment).canExit()) {
            return;
        }
        super.onBackPressed();
    }
}
