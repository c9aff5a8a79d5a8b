package com.fz.childmodule.studynavigation.dubReport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.fz.childmodule.studynavigation.net.ModuleStudyNavigationApi;
import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.utils.FZSystemBarUtils;

/**
 * 配音成绩单: report of one dubbed work (scores, fine and weak words and sentences, knowledge
 * points). The portrait counterpart of LandDubbingReportActivity.
 */
public class DubbingReportActivity extends FZBaseFragmentActivity {
    public static final String KEY_SHOW_ID = "show_id";
    public static final String KEY_INSTITUTION_ID = "institution_id";
    public static final String KEY_FROM_SHOW_DUB = "isFromShowDub";
    public static final String KEY_FREE_GRADE = "isFreeGrade";
    public static final String KEY_CARTOON = "cartoon";

    public String mShowId;
    public String mInstitutionId;
    public boolean isFromShowDub;
    public boolean isFreeGrade;
    public Cartoon cartoon;

    /**
     * @param isFreeGrade whether the work was graded for free (a class task), so the full report
     *                    shows without VIP
     */
    public static Intent createIntent(Context context, boolean isFreeGrade, String showId) {
        Intent intent = new Intent(context, DubbingReportActivity.class);
        intent.putExtra(KEY_SHOW_ID, showId);
        intent.putExtra(KEY_FREE_GRADE, isFreeGrade);
        return intent;
    }

    /**
     * Like createIntent(context, isFreeGrade, showId), with the promotion picture shown on the
     * report.
     */
    public static Intent createIntentVisImage(Context context, boolean isFreeGrade, String showId, Cartoon cartoon) {
        Intent intent = createIntent(context, isFreeGrade, showId);
        intent.putExtra(KEY_CARTOON, cartoon);
        return intent;
    }

    /**
     * @param isFromShowDub whether the report is opened from the work's page rather than right
     *                      after dubbing
     */
    public static Intent createIntent(Context context, String showId, boolean isFromShowDub) {
        Intent intent = new Intent(context, DubbingReportActivity.class);
        intent.putExtra(KEY_SHOW_ID, showId);
        intent.putExtra(KEY_FROM_SHOW_DUB, isFromShowDub);
        return intent;
    }

    public static Intent createIntent(Context context, String showId, String institutionId, boolean isFromShowDub) {
        Intent intent = createIntent(context, showId, isFromShowDub);
        intent.putExtra(KEY_INSTITUTION_ID, institutionId);
        return intent;
    }

    @Override
    public DubbingReportFragment createFragment() {
        return new DubbingReportFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
        FZSystemBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        FZSystemBarUtils.setStatusBarAlpha(this, 0.0f);
        mShowId = "" + getIntent().getStringExtra(KEY_SHOW_ID);
        mInstitutionId = "" + getIntent().getStringExtra(KEY_INSTITUTION_ID);
        cartoon = (Cartoon) getIntent().getSerializableExtra(KEY_CARTOON);
        isFromShowDub = getIntent().getBooleanExtra(KEY_FROM_SHOW_DUB, false);
        isFreeGrade = getIntent().getBooleanExtra(KEY_FREE_GRADE, false);
        // The fragment made in super.onCreate is the presenter's view.
        new DubbingReportPresenter((DubbingReprtContract.View) mFragment, new ModuleStudyNavigationApi(), mShowId, isFromShowDub, isFreeGrade, cartoon,
                mInstitutionId);
    }
}
