package com.fz.childmodule.mclass.newClass.pages.teachingMaterial;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.data.bean.ExerciseItemInfo;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class FZNewClassPublishExerciseTaskActivity extends FZBaseFragmentActivity {

    public static final String KEY_WORD_IDS = "KEY_WORD_IDS";
    public static final String KEY_SEN_IDS = "KEY_SEN_IDS";
    public static final String KEY_WORD_EXERCISE_TYPES = "KEY_WORD_EXERCISE_TYPES";
    public static final String KEY_SEN_EXERCISE_TYPES = "KEY_SEN_EXERCISE_TYPES";
    public static final String KEY_INS_ID = "KEY_INS_ID";
    public static final String KEY_MATERIALID = "KEY_MATERIALID";
    public static final String KEY_GRADE_ID = "KEY_GRADE_ID";
    public static final String KEY_BOOK_ID = "KEY_BOOK_ID";
    public static final String KEY_UNIT_ID = "KEY_UNIT_ID";
    public static final String KEY_KP_ID = "KEY_KP_ID";
    public static final String KEY_TYPE_ID = "KEY_TYPE_ID";
    public static final String KEY_EXERCISELIST = "KEY_EXERCISELIST";

    @Autowired(name = KEY_INS_ID) public String instituteId;
    @Autowired(name = KEY_MATERIALID) public String materialId;
    @Autowired(name = KEY_GRADE_ID) public String gradeId;
    @Autowired(name = KEY_BOOK_ID) public String bookId;
    @Autowired(name = KEY_UNIT_ID) public String unitId;
    @Autowired(name = KEY_KP_ID) public String kpId;
    @Autowired(name = KEY_TYPE_ID) public String typeId;
    /** Read by hand in initData, like the exercise list. */
    public String wordIds, senIds, wordExerciseTypes, senExerciseTypes;

    public ArrayList<ExerciseItemInfo> exerciseList;

    /**
     * This entry is for word and sentence exercises. The id and type strings travel in the intent,
     * and the activity passes them on to the fragment together with the exercise list.
     */
    public static OriginJump buildWordSenExerciseJump(Context context, ArrayList<ExerciseItemInfo> exerciseList, String wordIds, String senIds, String wordExerciseTypes, String senExerciseTypes) {
        return  new OriginJump(context, FZNewClassPublishExerciseTaskActivity.class).putExtra(KEY_WORD_IDS, wordIds)
                .putExtra(KEY_SEN_IDS, senIds)
                .putExtra(KEY_WORD_EXERCISE_TYPES, wordExerciseTypes)
                .putExtra(KEY_SEN_EXERCISE_TYPES, senExerciseTypes)
                .putExtra(KEY_EXERCISELIST, (Serializable) exerciseList);
    }

    public static OriginJump buildCourseExerciseJump(Context context, String instituteId, String materialId, String gradeId, String bookId, String unitId, String kpId, String typeId,
                                             ArrayList<ExerciseItemInfo> exerciseList) {
        return  new OriginJump(context, FZNewClassPublishExerciseTaskActivity.class).putExtra(KEY_INS_ID, instituteId)
                .putExtra(KEY_MATERIALID, materialId)
                .putExtra(KEY_GRADE_ID, gradeId)
                .putExtra(KEY_BOOK_ID, bookId)
                .putExtra(KEY_UNIT_ID, unitId)
                .putExtra(KEY_KP_ID, kpId)
                .putExtra(KEY_TYPE_ID, typeId)
                .putExtra(KEY_EXERCISELIST, (Serializable) exerciseList);
    }

    @Override
    public void initData() {
        super.initData();
        // Injection has to run before createFragment reads the id fields. Any key missing from
        // the intent leaves its field null.
        ARouter.getInstance().inject(this);
        // The list is read by hand because it is not an @Autowired field. It is null when the
        // intent lacks it, and then createFragment fails on exerciseList.size().
        exerciseList = (ArrayList<ExerciseItemInfo>) getIntent().getSerializableExtra(KEY_EXERCISELIST);
        wordIds = getIntent().getStringExtra(KEY_WORD_IDS);
        senIds = getIntent().getStringExtra(KEY_SEN_IDS);
        wordExerciseTypes = getIntent().getStringExtra(KEY_WORD_EXERCISE_TYPES);
        senExerciseTypes = getIntent().getStringExtra(KEY_SEN_EXERCISE_TYPES);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("发布活动");
    }

    @Override
    public Fragment createFragment() {
        // The four leading strings are the word and sentence ids and types, empty when absent.
        // The list is passed both as JSON and as its count.
        return FZPublishExerciseTaskFragment.newInstance(emptyIfNull(wordIds), emptyIfNull(senIds), emptyIfNull(wordExerciseTypes), emptyIfNull(senExerciseTypes), new Gson().toJson(exerciseList), exerciseList.size(), instituteId, materialId, gradeId, bookId, unitId, kpId, typeId);
    }

    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }
}
