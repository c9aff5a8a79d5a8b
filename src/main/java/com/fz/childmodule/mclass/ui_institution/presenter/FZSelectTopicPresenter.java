/*
 * Loads a topic's word and sentence material from the network and builds one selection fragment
 * for each section that is not empty. It then collects what the user selects in those fragments.
 * subscribe starts the request, and its callback stores the result in topic and calls
 * view.showData. getFragments and getTopicNames read topic, so that callback must have run before
 * they are called. Each fragment's listener writes its own group of fields, word or sentence, and
 * the getters turn those fields into counts or id strings.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mclass.data.bean.TopicBean;
import com.fz.childmodule.mclass.data.bean.TopicTypesBean;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui_institution.FZSelectTopicFragment;
import com.fz.childmodule.mclass.ui_institution.FZSelectTopicSentenceFragment;
import com.fz.childmodule.mclass.ui_institution.FZSelectTopicWordFragment;
import com.fz.childmodule.mclass.ui_institution.contract.FZSelectTopicContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javabean.PublishExerciseInfo;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscription;

import java.util.ArrayList;
import java.util.List;

public class FZSelectTopicPresenter extends FZBasePresenter implements FZSelectTopicContract.Presenter {

    public final String topicId;
    public final String topicType;
    public FZSelectTopicContract.View view;
    public TopicBean topic;

    public int wordExerciseCount;// 从词语联系中，选择的联系的个数
    public List<TopicBean.WordBean> selectedWords;
    public List<TopicTypesBean> selectedTypes;

    @Override
    public ArrayList<PublishExerciseInfo.WordExercise> getWordExercises() {
        return wordExercises;
    }

    /**
     * Holds the latest word-exercise list reported by the word fragment, and stays unset until
     * that fragment first reports.
     */
    public ArrayList<PublishExerciseInfo.WordExercise> wordExercises;

    public FZSelectTopicPresenter(FZSelectTopicContract.View view, String topicId, String topicType) {

        this.view = view;
        this.view.setPresenter(this);
        this.topicId = topicId;
        this.topicType = topicType;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        initTopic();
    }

    private void initTopic() {
        // The request is registered in mSubscriptions, and its result arrives later in
        // FZSelectTopicPresenter$1, which either sets topic or shows the error text.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getcourseknowledgeList(topicId, topicType),
                new FZSelectTopicPresenter$1(this)));
    }

    @Override
    public List<Fragment> getFragments() {
        // With both sections empty, the view shows an error and null is returned instead of an
        // empty list, so callers must check for null.
        if (Utils.isListEmpty(topic.word) &&
                Utils.isListEmpty(topic.sentense)) {
            view.showError("\u6682\u65e0\u76f8\u5173\u9898\u578b");
            return null;
        }
        // The word fragment, if there is one, comes first and the sentence fragment second.
        // getTopicNames adds entries in the same order and under the same conditions, so its list
        // is the same size as this one.
        ArrayList<Fragment> fragments = new ArrayList<>();

        if (!Utils.isListEmpty(topic.word)) {
            FZSelectTopicWordFragment wordFragment = FZSelectTopicWordFragment.newInstance(topic.word, topic.word_exercises, topic.getWordExerciseTypeBeans());
            // The listener only copies what the fragment reports into the word-side fields, and
            // nothing is recomputed until a getter is called.
            wordFragment.dataChangedListener = new FZSelectTopicFragment.OnDataChangedListener() {
                @Override
                public void onTypesChanged(List<TopicTypesBean> topicTypesBeans) {
                    selectedTypes = topicTypesBeans;
                }

                @Override
                public void onWordsChanged(List<TopicBean.WordBean> wordBeans) {
                    selectedWords = wordBeans;
                }

                @Override
                public void onExerciseChanged(int exerciseCount, ArrayList<PublishExerciseInfo.WordExercise> exerciseBeans) {
                    // The count comes from the list size, and the exerciseCount argument is not
                    // used. The tab shows the total across both sections: 3 word exercises and 2
                    // sentence exercises give showTab(5).
                    wordExerciseCount = exerciseBeans.size();
                    wordExercises = exerciseBeans;
                    view.showTab(wordExerciseCount + sentenceExerciseCount);
                }
            };
            fragments.add(wordFragment);
        }
        if (!Utils.isListEmpty(topic.sentense)) {
            FZSelectTopicWordFragment sentenceFragment = FZSelectTopicSentenceFragment.newInstance(topic.sentense, topic.sentense_exercises, topic.getSentenceExerciseTypeBeans());
            // This follows the same pattern as the word listener but writes the sentence-side
            // fields, so the two fragments never overwrite each other's selections.
            sentenceFragment.dataChangedListener = new FZSelectTopicFragment.OnDataChangedListener() {
                @Override
                public void onTypesChanged(List<TopicTypesBean> topicTypesBeans) {
                    selectedSentenceTypes = topicTypesBeans;
                }

                @Override
                public void onWordsChanged(List<TopicBean.WordBean> wordBeans) {
                    selectedSentences = wordBeans;
                }

                @Override
                public void onExerciseChanged(int exerciseCount, ArrayList<PublishExerciseInfo.WordExercise> exerciseBeans) {
                    sentenceExerciseCount = exerciseBeans.size();
                    sentenceExercises = exerciseBeans;
                    view.showTab(wordExerciseCount + sentenceExerciseCount);
                }
            };
            fragments.add(sentenceFragment);
        }
        return fragments;
    }

    public int sentenceExerciseCount;// 从句子联系中，选择的联系的个数
    public List<TopicBean.WordBean> selectedSentences;
    public List<TopicTypesBean> selectedSentenceTypes;
    /**
     * Holds the latest sentence-exercise list reported by the sentence fragment, and both
     * getSelectedWords and getTopicType read it.
     */
    public ArrayList<PublishExerciseInfo.WordExercise> sentenceExercises;

    @Override
    public ArrayList<PublishExerciseInfo.WordExercise> getSelectedWords() {
        return sentenceExercises;
    }

    @Override
    public String getSearchKeyword() {
        // Joins the ids of the word exercises with commas and no trailing comma, so ids 7, 9 and
        // 12 give "7,9,12". When the list is empty the result is an empty string.
        if (Utils.isListEmpty(wordExercises)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < wordExercises.size(); index++) {
            PublishExerciseInfo.WordExercise wordExercise = wordExercises.get(index);
            sb.append(wordExercise.id + (index == wordExercises.size() - 1 ? "" : ","));
        }
        return sb.toString();
    }

    @Override
    public String getTopicType() {
        // Joins ids the same way as getSearchKeyword, but over the sentence exercises.
        if (Utils.isListEmpty(sentenceExercises)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < sentenceExercises.size(); index++) {
            PublishExerciseInfo.WordExercise wordExercise = sentenceExercises.get(index);
            sb.append(wordExercise.id + (index == sentenceExercises.size() - 1 ? "" : ","));
        }
        return sb.toString();
    }

    @Override
    public String getTopicId() {
        // Appends each selected sentence type's id in list order, then removes the last comma
        // found in the result, if there is one. When no types have been reported the result is
        // empty.
        if (Utils.isListEmpty(selectedSentenceTypes)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < selectedSentenceTypes.size(); index++) {
            TopicTypesBean topicTypesBean = selectedSentenceTypes.get(index);
            sb.append(topicTypesBean.id + "");
        }
        return replaceLastOccurrence(sb.toString(), ",", "");
    }

    @Override
    public String getSubjectName() {
        // Builds its string the same way as getTopicId, from the selected sentences.
        if (Utils.isListEmpty(selectedSentences)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < selectedSentences.size(); index++) {
            TopicBean.WordBean selectedSentence = selectedSentences.get(index);
            sb.append(selectedSentence.id + "");
        }
        return replaceLastOccurrence(sb.toString(), ",", "");
    }

    @Override
    public String getTopicTitle() {
        // Builds its string the same way as getTopicId, from the selected words.
        if (Utils.isListEmpty(selectedWords)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < selectedWords.size(); index++) {
            TopicBean.WordBean selectedWord = selectedWords.get(index);
            sb.append(selectedWord.id + "");
        }
        return replaceLastOccurrence(sb.toString(), ",", "");
    }

    @Override
    public int getSelectedCount() {
        // Returns the total of both sections, the same sum that is passed to showTab.
        return sentenceExerciseCount + wordExerciseCount;
    }

    @Override
    public List<String> getTopicNames() {
        // Adds one empty title for each section that is not empty, so the list lines up with the
        // fragments from getFragments.
        List<String> topicNames = new ArrayList<>();
        if (!Utils.isListEmpty(topic.word)) {
            topicNames.add("");
        }
        if (!Utils.isListEmpty(topic.sentense)) {
            topicNames.add("");
        }
        return topicNames;
    }

    @Override
    public String getTopicContent() {
        // Builds its string the same way as getTopicId, from the selected word types.
        if (Utils.isListEmpty(selectedTypes)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < selectedTypes.size(); index++) {
            TopicTypesBean selectedType = selectedTypes.get(index);
            sb.append(selectedType.id + "");
        }
        return replaceLastOccurrence(sb.toString(), ",", "");
    }

    /**
     * Replaces only the last occurrence of searchString. For example, "a,b,c" with "," and ""
     * becomes "a,b" + "" + "c" = "a,bc". Empty text gives "", and text without searchString is
     * returned unchanged.
     */
    public final String replaceLastOccurrence(String text, String searchString, String replacement) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (!text.contains(searchString))
            return text;
        int lastIndex = text.lastIndexOf(searchString);
        int endIndex = lastIndex + searchString.length();
        String before = text.substring(0, lastIndex);
        String after = text.substring(endIndex);
        return before + replacement + after;
    }
}
