/*
 * Presenter for topic selection. It supplies a list of Fragments together with a list of topic
 * names, the current topic's id, title, type, content and subject, the search keyword, and word
 * exercises, both all and selected, as PublishExerciseInfo.WordExercise lists.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.data.javabean.PublishExerciseInfo;

import java.util.ArrayList;
import java.util.List;

public interface FZSelectTopicContract$Presenter extends FZIBasePresenter {
    List<Fragment> getFragments();

    int getSelectedCount();

    ArrayList<PublishExerciseInfo.WordExercise> getSelectedWords();

    String getSubjectName();

    String getTopicContent();

    String getTopicId();

    String getTopicTitle();

    String getTopicType();

    List<String> getTopicNames();

    ArrayList<PublishExerciseInfo.WordExercise> getWordExercises();

    String getSearchKeyword();
}
