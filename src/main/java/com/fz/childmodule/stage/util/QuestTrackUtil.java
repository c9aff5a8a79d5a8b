package com.fz.childmodule.stage.util;

import android.app.Activity;

import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.QuestUploadBean;

import java.util.List;
import java.util.Map;

/**
 * Fills the tracking properties of a question page ("question_page_click" events): the page
 * source and the question's level, difficulty, score, knowledge type, mode and type, with the same
 * labels as the question pager's browse events.
 */
public class QuestTrackUtil {

    private static final String[] AUTO_TYPES = {"", "中译英", "英译中", "听音选图", "看图选词", "听音拼词",
            "单词拼写", "中英选译 - 英译中", "中英选译 - 中译英", "组词成句"};

    private static final String[] PERSON_TYPES = {"", "跟读", "听音填空", "听音选文", "听音选图", "归类",
            "找不同", "补全句子", "组词成句", "句意选图", "选问句", "听力理解", "视频理解", "口语翻译",
            "看图说话", "选答句", "中英互译"};

    /**
     * Clears the map, then puts the question's properties into it.
     */
    public static void initTrackParams(Activity activity, QuestBean quest, Map<String, Object> trackParams,
                                       String pageSource) {
        if (trackParams == null) {
            return;
        }
        trackParams.clear();
        putQuestTrackProperties(activity, quest, trackParams, pageSource);
    }

    /**
     * Puts the page source and the question's properties into the map (keeps what is there).
     */
    public static void putQuestTrackProperties(Activity activity, QuestBean quest, Map<String, Object> trackParams,
                                               String pageSource) {
        if (trackParams == null) {
            return;
        }
        trackParams.put("page_source", pageSource == null ? "" : pageSource);
        if (quest == null) {
            return;
        }
        trackParams.put("knowledge_level", quest.level);
        trackParams.put("knowledge_point_level", quest.level);
        String difficulty = quest.difficulty == null ? "" : quest.difficulty.trim();
        String diff = "";
        if (difficulty.equals("1")) {
            diff = "简单";
        } else if (difficulty.equals("2")) {
            diff = "中档";
        } else if (difficulty.equals("3")) {
            diff = "挑战";
        }
        trackParams.put("question_difficulty", diff);
        trackParams.put("question_score", quest.score == null ? "" : quest.score);
        String knowledgeType = "";
        switch (quest.grasp_type) {
            case 1:
                knowledgeType = "单词";
                break;
            case 2:
                knowledgeType = "句子";
                break;
            case 3:
                knowledgeType = "音标跟读";
                break;
            case 4:
                knowledgeType = "听力";
                break;
            case 5:
                knowledgeType = "口语";
                break;
            default:
                break;
        }
        trackParams.put("knowledge_type", knowledgeType);
        if (quest.is_auto_generate == 1) {
            trackParams.put("question_mode", "机器");
            trackParams.put("question_type", label(AUTO_TYPES, quest.ai_exercise_type));
        } else {
            trackParams.put("question_mode", "人工");
            trackParams.put("question_type", label(PERSON_TYPES, quest.exercise_type));
        }
    }

    /**
     * Puts "click_feedback" from the latest answer in the list: "正确" when it was right, "错误"
     * when wrong, empty when nothing has been answered.
     */
    public static void putClickFeedback(Map<String, Object> trackParams, List<QuestUploadBean> uploadList) {
        if (trackParams == null) {
            return;
        }
        String feedback = "";
        if (uploadList != null && !uploadList.isEmpty()) {
            QuestUploadBean last = uploadList.get(uploadList.size() - 1);
            if (last != null) {
                feedback = last.answer_results == 1 ? "正确" : "错误";
            }
        }
        trackParams.put("click_feedback", feedback);
    }

    private static String label(String[] labels, int code) {
        return code > 0 && code < labels.length ? labels[code] : "";
    }
}
