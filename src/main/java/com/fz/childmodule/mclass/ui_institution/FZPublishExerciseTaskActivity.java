/*
 * Activity titled 发布活动 that hosts FZPublishExerciseTaskFragment. Callers build its launch with one
 * of two static helpers, each of which puts string extras and the exercise list into an
 * OriginJump. On start, initData fills the seven id fields through ARouter injection and reads the
 * list from the intent. createFragment then turns that list into JSON with Gson and passes it, its
 * size and the ids to the fragment.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.data.bean.ExerciseItemInfo;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

public class FZPublishExerciseTaskActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These names must match the keys the launch helpers write and the ARouter injector reads.
     */
    @Autowired(name = "KEY_INS_ID")
    public String instituteId;
    @Autowired(name = "KEY_MATERIALID")
    public String materialId;
    @Autowired(name = "KEY_GRADE_ID")
    public String gradeId;
    @Autowired(name = "KEY_BOOK_ID")
    public String bookId;
    @Autowired(name = "KEY_UNIT_ID")
    public String unitId;
    @Autowired(name = "KEY_KP_ID")
    public String kpId;
    @Autowired(name = "KEY_TYPE_ID")
    public String typeId;

    /**
     * Not injected; initData reads it as a Serializable extra, and createFragment needs it to be
     * non-null for its size and JSON.
     */
    public ArrayList<ExerciseItemInfo> exerciseList;

    public static OriginJump createTaskIntent(Context context,
                                              String instituteId,
                                              String materialId,
                                              String gradeId,
                                              String bookId,
                                              String unitId,
                                              String kpId,
                                              String typeId,
                                              ArrayList<ExerciseItemInfo> exerciseList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, instituteId, materialId, gradeId, bookId, unitId, kpId, typeId, exerciseList}, null, changeQuickRedirect, true, 14392, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, ArrayList.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // The list is cast to Serializable for putSerializable; ArrayList implements it, but its
        // elements must be serializable too for the extra to be written.
        return CommonHelper.originJumpWithString(context, FZPublishExerciseTaskActivity.class, "KEY_INS_ID", instituteId).putString("KEY_MATERIALID", materialId).putString("KEY_GRADE_ID", gradeId).putString("KEY_BOOK_ID", bookId).putString("KEY_UNIT_ID", unitId).putString("KEY_KP_ID", kpId).putString("KEY_TYPE_ID", typeId).putSerializable("KEY_EXERCISELIST", (Serializable) exerciseList);
    }

    public static OriginJump createExerciseListIntent(Context context, ArrayList<ExerciseItemInfo> exerciseList, String wordIds, String sentenceIds, String wordType, String sentenceType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, exerciseList, wordIds, sentenceIds, wordType, sentenceType}, null, changeQuickRedirect, true, 14391, new Class[]{Context.class, ArrayList.class, String.class, String.class, String.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return CommonHelper.originJumpWithString(context, FZPublishExerciseTaskActivity.class, "KEY_WORD_IDS", wordIds).putString("KEY_SEN_IDS", sentenceIds).putString("KEY_WORD_EXERCISE_TYPES", wordType).putString("KEY_SEN_EXERCISE_TYPES", sentenceType).putSerializable("KEY_EXERCISELIST", (Serializable) exerciseList);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14393, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Base setup runs first, then inject fills the @Autowired fields before the list is read.
        super.initData();
        ARouter.getInstance().inject(this);

        exerciseList = (ArrayList<ExerciseItemInfo>) getIntent().getSerializableExtra("KEY_EXERCISELIST");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14394, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // mTvTitle comes from the base activity and is set only after super.onCreate has run.
        mTvTitle.setText("发布活动");
    }

    @Override
    public Fragment createFragment() {
        // Three patch points are checked in turn: one replaces the whole method, one supplies the
        // fragment directly, and one supplies only the JSON string used in place of the Gson
        // output.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14397, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14395, new Class[0], FZPublishExerciseTaskFragment.class);
        if (fragmentResult.isSupported) {
            return (FZPublishExerciseTaskFragment) fragmentResult.result;
        }
        PatchProxyResult jsonResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14396, new Class[0], String.class);
        if (jsonResult.isSupported) {
            return FZPublishExerciseTaskFragment.newInstance("", "", "", "", (String) jsonResult.result, exerciseList.size(), instituteId, materialId, gradeId, bookId, unitId, kpId, typeId);
        }
        // Uses fields set in initData. For example, a list of 3 items gives a JSON array and a
        // count of 3; the first four arguments are empty strings on this path.
        return FZPublishExerciseTaskFragment.newInstance("", "", "", "", new Gson().toJson(exerciseList), exerciseList.size(), instituteId, materialId, gradeId, bookId, unitId, kpId, typeId);
    }
}
