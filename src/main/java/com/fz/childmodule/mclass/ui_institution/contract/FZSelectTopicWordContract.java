package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.TopicBean;
import com.fz.childmodule.mclass.data.bean.TopicTypesBean;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.data.javabean.PublishExerciseInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Contract of FZSelectTopicWordContract: the pieces FZSelectTopicWordContract.Presenter, FZSelectTopicWordContract.View gathered as its nested types.
 */
public interface FZSelectTopicWordContract {

    /**
     * Presenter for picking words within a topic.
     */
    interface Presenter extends FZIBasePresenter {
        void clearSelection();

        List getListData();

        ArrayList<PublishExerciseInfo.WordExercise> getSelectedWords();

        List<TopicTypesBean> getTopicTypes();

        List<TopicBean.WordBean> getWordBeans();

        void onTopicChanged();

        void reloadWords();

        void selectAll();

        /**
         * Takes both the position and the word being checked or unchecked.
         */
        void setWordChecked(int position, String word, boolean checked);

        /**
         * Commits the current word selection.
         */
        void submitSelection();
    }

    /**
     * View for topic word selection; it only redraws its data.
     */
    interface View extends FZIBaseView<FZSelectTopicWordContract.Presenter> {
        void showData();
    }
}
