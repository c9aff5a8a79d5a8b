/*
 * Keeps the selection state for one section of topic material: which knowledge-point words are
 * chosen, which exercise types are chosen, and which exercises match both. Selection lives in the
 * isSelected flags on the shared word and UI-type beans and in the two select-all row beans. Each
 * mutating method changes those flags and then calls view.showData. getSelectedWords combines the
 * selected words and types to filter the exercise list.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.FZKnowledgePointBean;
import com.fz.childmodule.mclass.data.bean.TopicBean;
import com.fz.childmodule.mclass.data.bean.TopicExerciseTypeBean;
import com.fz.childmodule.mclass.data.bean.TopicSelectBean;
import com.fz.childmodule.mclass.data.bean.TopicTypesBean;
import com.fz.childmodule.mclass.ui_institution.contract.FZSelectTopicWordContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javabean.PublishExerciseInfo;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;

import java.util.ArrayList;
import java.util.List;

public class FZSelectTopicWordPresenter extends FZBasePresenter implements FZSelectTopicWordContract.Presenter {

    public FZSelectTopicWordContract.View view;
    public List<TopicBean.WordBean> words;
    public List<PublishExerciseInfo.WordExercise> exercises;
    public List<TopicExerciseTypeBean> exerciseTypes;
    /**
     * Rows are kept in a fixed order: the word select-all row, the knowledge-point bean, the type
     * select-all row, then one entry per exercise type. getListData returns this same list, not a
     * copy.
     */
    public List listData = new ArrayList();
    public TopicSelectBean wordSelectAll = new TopicSelectBean("", false);
    public TopicSelectBean typeSelectAll = new TopicSelectBean("", false);
    public FZKnowledgePointBean knowledgePoint;


    public FZSelectTopicWordPresenter(FZSelectTopicWordContract.View view, List<TopicBean.WordBean> sentences,
                                      List<PublishExerciseInfo.WordExercise> exerciseBeans, List<TopicExerciseTypeBean> mSelectTypes) {
        this.view = view;
        this.view.setPresenter(this);
        words = sentences;
        exercises = exerciseBeans;
        exerciseTypes = mSelectTypes;

        listData.add(wordSelectAll);
        knowledgePoint = new FZKnowledgePointBean(sentences);
        listData.add(knowledgePoint);
        listData.add(typeSelectAll);
        // exerciseTypes must not be null here, because addAll would throw.
        listData.addAll(exerciseTypes);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        view.showData();
    }

    @Override
    public List getListData() {
        return listData;
    }

    @Override
    public void setWordChecked(int index, String id, boolean selected) {
        // Selecting one word clears the none flag, and unselecting one clears both all flags.
        // Selecting the last unselected word does not set the all flags back to true.
        if (selected) {
            knowledgePoint.isSelectedNone = false;
        } else {
            wordSelectAll.isSelectAll = false;
            knowledgePoint.isSelectedAll = false;
        }
        words.get(index).isSelected = selected;
        view.showData();
    }

    @Override
    public void submitSelection() {
        wordSelectAll.isSelectAll = false;


        knowledgePoint.isSelectedAll = false;// 不能全选
        knowledgePoint.isSelectedNone = true;// 全不选
        for (TopicBean.WordBean wordBean : words) {
            wordBean.isSelected = false;
        }
        view.showData();
    }

    @Override
    public void clearSelection() {
        // Does the opposite of submitSelection: it selects every word and sets the flags to the
        // all state.
        wordSelectAll.isSelectAll = true;


        knowledgePoint.isSelectedAll = true;// 全选
        knowledgePoint.isSelectedNone = false;
        for (TopicBean.WordBean wordBean : words) {
            wordBean.isSelected = true;
        }
        view.showData();
    }

    @Override
    public List<TopicTypesBean> getTopicTypes() {
        List<TopicTypesBean> types = new ArrayList<>();
        // Flattens the selected UI types of every exercise type into one list, in exercise-type
        // order.
        for (TopicExerciseTypeBean topicExerciseTypeBean : exerciseTypes) {
            for (TopicTypesBean uiType : topicExerciseTypeBean.mUITypes) {
                if (uiType.isSelected) {
                    types.add(uiType);
                }
            }
        }
        return types;
    }

    @Override
    public List<TopicBean.WordBean> getWordBeans() {
        List<TopicBean.WordBean> types = new ArrayList<>();
        for (TopicBean.WordBean uiType : words) {
            if (uiType.isSelected) {
                types.add(uiType);
            }
        }
        return types;
    }

    @Override
    public void reloadWords() {
        // Recomputes the type select-all flag. The first unselected UI type clears the flag and
        // returns early, and the flag is set only if every type is selected. With no exercise
        // types at all, the loops do nothing and the flag becomes true.
        for (TopicExerciseTypeBean topicExerciseTypeBean : exerciseTypes) {
            for (TopicTypesBean uiType : topicExerciseTypeBean.mUITypes) {
                if (!uiType.isSelected) {
                    if (typeSelectAll.isSelectAll)
                        typeSelectAll.isSelectAll = false;
                    view.showData();
                    return;
                }
            }
        }
        typeSelectAll.isSelectAll = true;
        view.showData();
    }

    @Override
    public void onTopicChanged() {
        // Unselects every UI type and clears the type select-all flag; selectAll below does the
        // reverse.
        for (TopicExerciseTypeBean topicExerciseTypeBean : exerciseTypes) {
            for (TopicTypesBean uiType : topicExerciseTypeBean.mUITypes) {
                uiType.isSelected = false;
            }
        }
        typeSelectAll.isSelectAll = false;
        view.showData();
    }

    @Override
    public void selectAll() {
        for (TopicExerciseTypeBean topicExerciseTypeBean : exerciseTypes) {
            for (TopicTypesBean uiType : topicExerciseTypeBean.mUITypes) {
                uiType.isSelected = true;
            }
        }
        typeSelectAll.isSelectAll = true;
        view.showData();
    }

    @Override
    public ArrayList<PublishExerciseInfo.WordExercise> getSelectedWords() {
        ArrayList<PublishExerciseInfo.WordExercise> result = new ArrayList<>();
        // With no exercises the result is an empty list, never null.
        if (Utils.isListEmpty(exercises)) {
            return result;
        }
        List<TopicBean.WordBean> wordBeans = getWordBeans();
        List<TopicTypesBean> typeBeans = getTopicTypes();
        // An exercise is kept when its kp_id equals a selected word's id and its exercise_type
        // passes filterByType. It is added once for each such word, and the result follows the
        // order of exercises.
        for (PublishExerciseInfo.WordExercise exercise : exercises) {
            for (TopicBean.WordBean wordBean : wordBeans) {
                if (exercise.kp_id.equals(wordBean.id)) {
                    if (filterByType(exercise.exercise_type, typeBeans)) {
                        FZLogger.debug(TAG, "" + wordBean.id + "" + exercise.title + " -- " + exercise.exercise_type);
                        result.add(exercise);
                    }
                }
            }
        }
        return result;
    }

    // A type bean holds its exercise types as a comma-separated list
    private boolean filterByType(String exerciseType, List<TopicTypesBean> typeBeans) {
        for (TopicTypesBean typesBean : typeBeans) {
            // Spaces are stripped and commas added at both ends, so only whole entries match. Type
            // "1, 3" becomes ",1,3,", which contains ",3," but not ",13,". With no selected types
            // nothing matches and the result is false.
            String type = "," + typesBean.type.replaceAll(" ", "") + ",";
            if (type.contains("," + exerciseType + ",")) {
                return true;
            }
        }
        return false;
    }
}
