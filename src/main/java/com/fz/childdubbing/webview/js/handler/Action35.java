/*
 * Turns the exercise selection returned by the web page into an ordered exercise list and opens
 * the screen that publishes it. Ids from jsAction.exerciseContent are matched against the word
 * exercises held in the global publish info, and each match gets the next sequence number. The
 * global info's knowledge-point ids and types are passed on unchanged. A module preference picks
 * which of two publish screens receives the list.
 */
package com.fz.childdubbing.webview.js.handler;

import androidx.appcompat.app.AppCompatActivity;

import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;
import com.fz.childmodule.mclass.data.bean.ExerciseItemInfo;
import com.fz.childmodule.mclass.newClass.pages.teachingMaterial.FZNewClassPublishExerciseTaskActivity;
import com.fz.childmodule.mclass.ui_institution.FZPublishExerciseTaskActivity;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.data.javabean.PublishExerciseInfo;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 机构配套练习
 */
public class Action35 implements IJSHander {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "Action35";
    public AppCompatActivity mActivity;

    public Action35(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Override
    public boolean handlerAction(FZJsAction jsAction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsAction}, this, changeQuickRedirect, false, 621, new Class[]{FZJsAction.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            FZLogger.debug(TAG, "配套练习处理后返回的js  ");
            FZLogger.debug(TAG, new StringBuilder("content == ").append(jsAction.exerciseContent).toString());

            // Missing exercise content is logged as an error and returns false, so no screen
            // opens.
            if (jsAction.exerciseContent == null) {
                FZLogger.error(TAG, "异常 ： jsAction.exerciseContent == null ");
                return false;
            }

            // The global publish info must already have been filled in before this page returns;
            // it is read with no null check.
            PublishExerciseInfo publishExerciseInfo = FZApplicationGlobalData.getInstance().publishExerciseInfo;
            ArrayList<ExerciseItemInfo> exerciseList = new ArrayList<>();
            // seq is shared by both loops, so numbering runs on: two word matches get 1 and 2, and
            // the first match of the second loop gets 3.
            int seq = 0;


            // The list follows the order of the stored exercises, not the order of ids sent by the
            // page, and the break adds each stored exercise at most once per loop even if the page
            // repeats its id.
            for (int i = 0; i < publishExerciseInfo.wordExerciseList.size(); i++) {
                PublishExerciseInfo.WordExercise wordExercise = publishExerciseInfo.wordExerciseList.get(i);
                for (String s : jsAction.exerciseContent.getWordIds()) {
                    if (wordExercise.id.equals(s)) {
                        // The third argument is true here and false in the second loop; that flag
                        // is what separates the two groups in the list.
                        ExerciseItemInfo exerciseItemInfo = new ExerciseItemInfo(++seq, wordExercise.id, true);
                        exerciseList.add(exerciseItemInfo);
                        break;
                    }
                }
            }

            for (int i = 0; i < publishExerciseInfo.wordExerciseList.size(); i++) {
                PublishExerciseInfo.WordExercise wordExercise = publishExerciseInfo.wordExerciseList.get(i);
                for (String s : jsAction.exerciseContent.getSenIds()) {
                    if (wordExercise.id.equals(s)) {
                        ExerciseItemInfo exerciseItemInfo = new ExerciseItemInfo(++seq, wordExercise.id, false);
                        exerciseList.add(exerciseItemInfo);
                        break;
                    }
                }
            }


            // isPublishClassWorks chooses the class-works publish screen over the institution one;
            // both receive the same list and the same knowledge-point data.
            if (ModulePreferenceHelper.getInstance(mActivity).isPublishClassWorks()) {
                FZNewClassPublishExerciseTaskActivity.buildWordSenExerciseJump(mActivity, exerciseList,  publishExerciseInfo.wordKPIds, publishExerciseInfo.sentenceKPId, publishExerciseInfo.wordTypes, publishExerciseInfo.senTypes).jump();
            } else {
                FZPublishExerciseTaskActivity.createExerciseListIntent(mActivity, exerciseList, publishExerciseInfo.wordKPIds, publishExerciseInfo.sentenceKPId, publishExerciseInfo.wordTypes, publishExerciseInfo.senTypes).jump();
            }
            return true;
        }
    }

    @Override
    public int getAction() {
        return 35;
    }

    @Override
    public void onDestory() {

    }


}
