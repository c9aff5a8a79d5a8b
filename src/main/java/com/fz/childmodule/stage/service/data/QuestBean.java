/*
 * Holds one question as a flat record: common fields such as id, title, audio and score, two int
 * type codes, and one nullable payload field per question format. Nothing in the class links a
 * type code to its payload field, so code reading a question must pick the payload itself and
 * handle null for all the others. Serializing a QuestBean also serializes whichever payloads are
 * set, so each payload class must be Serializable for that to succeed.
 */
package com.fz.childmodule.stage.service.data;

import androidx.annotation.Keep;

import com.fz.childmodule.stage.service.data.questType.AutoAudioImgChoose;
import com.fz.childmodule.stage.service.data.questType.AutoAudioTranslate;
import com.fz.childmodule.stage.service.data.questType.AutoCnToEn;
import com.fz.childmodule.stage.service.data.questType.AutoEnToCn;
import com.fz.childmodule.stage.service.data.questType.AutoGroupSentence;
import com.fz.childmodule.stage.service.data.questType.AutoGroupWord;
import com.fz.childmodule.stage.service.data.questType.AutoSentenceTranslateToCn;
import com.fz.childmodule.stage.service.data.questType.AutoSentenceTranslateToEn;
import com.fz.childmodule.stage.service.data.questType.AutoSpellWord;
import com.fz.childmodule.stage.service.data.questType.ListenListenAndChoosePic;
import com.fz.childmodule.stage.service.data.questType.ListenListenUnderstand;
import com.fz.childmodule.stage.service.data.questType.ListenVideoUnderstand;
import com.fz.childmodule.stage.service.data.questType.OralOralTranslation;
import com.fz.childmodule.stage.service.data.questType.OralPicToTalk;
import com.fz.childmodule.stage.service.data.questType.SenChooseCorrectWords;
import com.fz.childmodule.stage.service.data.questType.SenCnEnTranslate;
import com.fz.childmodule.stage.service.data.questType.SenFindAnswerSen;
import com.fz.childmodule.stage.service.data.questType.SenFindQuestionSenBean;
import com.fz.childmodule.stage.service.data.questType.SenFollowRead;
import com.fz.childmodule.stage.service.data.questType.SenGroupWordsToSen;
import com.fz.childmodule.stage.service.data.questType.SenListenAndChoosePic;
import com.fz.childmodule.stage.service.data.questType.SenListenAndChooseStr;
import com.fz.childmodule.stage.service.data.questType.SenListenAndFillBlanks;
import com.fz.childmodule.stage.service.data.questType.SenRead;
import com.fz.childmodule.stage.service.data.questType.SenSenMeanChoosePic;
import com.fz.childmodule.stage.service.data.questType.WordListenAndChooseStr;
import com.fz.childmodule.stage.service.data.questType.WordSingleClassificationProblem;
import com.fz.childmodule.stage.service.data.questType.WordSingleFindDifferent;
import com.fz.childmodule.stage.service.data.questType.WordSingleFollowRead;
import com.fz.childmodule.stage.service.data.questType.WordSingleListenAndChoosePic;
import com.fz.childmodule.stage.service.data.questType.WordSingleListenAndFillBlanks;

import java.io.Serializable;

@Keep
public class QuestBean implements Serializable {
    public String id;
    public String difficulty;
    public String title;
    /**
     * exercise_type and ai_exercise_type are separate int codes; neither constrains which payload
     * field below is filled.
     */
    public int exercise_type;
    /**
     * data and score are kept as raw Strings, so any numeric use of score needs parsing by the
     * reader.
     */
    public String data;
    public String exercise_type_cn;
    public String audio;
    public String score;
    public int level;
    public SenSenMeanChoosePic sen_sen_mean_choose_pic;
    public SenListenAndChoosePic sen_listen_and_choose_pic;
    public SenListenAndFillBlanks sen_listen_and_fill_blanks;
    public SenFindQuestionSenBean sen_find_question_sen;
    public SenChooseCorrectWords sen_choose_correct_words;
    public SenFindAnswerSen sen_find_answer_sen;
    public SenListenAndChooseStr sen_listen_and_choose_str;
    public SenGroupWordsToSen sen_group_words_to_sen;
    public SenCnEnTranslate sen_cn_en_translate;
    /**
     * follow_read and read hold Sen types but lack the sen_ prefix, so search by type rather than
     * by field name.
     */
    public SenFollowRead follow_read;
    public SenRead read;
    public WordSingleClassificationProblem single_classification_problem;
    public WordSingleFollowRead single_follow_read;
    public WordSingleFindDifferent single_find_different;
    public WordSingleListenAndFillBlanks single_listen_and_fill_blanks;
    public WordSingleListenAndChoosePic single_listen_and_choose_pic;
    /**
     * This field has the single_ prefix while its type is WordListenAndChooseStr, not one of the
     * WordSingle classes.
     */
    public WordListenAndChooseStr single_listen_and_choose_str;
    public int ai_exercise_type;
    /**
     * grasp_type and the auto-generation flag reappear in QuestUploadBean, where the flag is named
     * is_auto_generation instead.
     */
    public int is_auto_generate;
    public int is_end;
    public int grasp_type;

    /**
     * These payloads sit alongside the earlier ones in the same object, so one QuestBean can hold
     * references of several payload types at once.
     */
    public AutoSpellWord spell_word;
    public AutoEnToCn en_to_cn;
    public AutoCnToEn cn_to_en;
    public AutoAudioImgChoose audio_img_choose;
    public AutoGroupSentence group_sentence;
    //听听理解 / 看图选词
    public ListenListenAndChoosePic listen_listen_and_choose_pic;
    //听听理解 / 听音选图
    public ListenListenUnderstand listen_listen_understand;
    //听听理解 / 视频理解
    public ListenVideoUnderstand listen_video_understand;
    //口语 / 看图说话
    public OralPicToTalk oral_pic_to_talk;
    //口语 / 口语翻译
    public OralOralTranslation oral_oral_translation;

    //句式 / 将下列中文翻译成英文
    public AutoSentenceTranslateToEn sentence_translate_to_en;
    //句式 / 将下列英文翻译成中文
    public AutoSentenceTranslateToCn sentence_translate_to_cn;

    public AutoAudioTranslate audio_translate;

    public AutoGroupWord group_word;
}
