/*
 * Presenter for picking words within a topic: it exposes topic types, word beans and the selected
 * words, reloads words, reacts to a topic change, and clears, selects all or submits the
 * selection.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.TopicBean;
import com.fz.childmodule.mclass.data.bean.TopicTypesBean;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.data.javabean.PublishExerciseInfo;

import java.util.ArrayList;
import java.util.List;

public interface FZSelectTopicWordContract$Presenter extends FZIBasePresenter {
    void clearSelection();

    /**
     * Returns a raw List, unlike getTopicTypes and getWordBeans, which are typed.
     */
    List getListData();

    ArrayList<PublishExerciseInfo.WordExercise> getSelectedWords();

    List<TopicTypesBean> getTopicTypes();

    List<TopicBean.WordBean> getWordBeans();

    void onTopicChanged();

    void reloadWords();

    void selectAll();

    /**
     * The one per-item selection call, taking a position, the word and a checked flag together;
     * clearSelection and selectAll change selection in bulk.
     */
    void setWordChecked(int position, String word, boolean checked);

    void submitSelection();
}
