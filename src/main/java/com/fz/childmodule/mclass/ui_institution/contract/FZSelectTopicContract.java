package com.fz.childmodule.mclass.ui_institution.contract;

import androidx.fragment.app.Fragment;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.data.javabean.PublishExerciseInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Contract of FZSelectTopicContract: the pieces FZSelectTopicContract.Presenter, FZSelectTopicContract.View gathered as its nested types.
 */
public interface FZSelectTopicContract {

    /**
     * Presenter for selecting topics; it supplies the fragments the view shows as tabs.
     */
    interface Presenter extends FZIBasePresenter {
        List<Fragment> getFragments();

        int getSelectedCount();

        /**
         * Returns word exercises as the nested PublishExerciseInfo.WordExercise type.
         */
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

    /**
     * View for topic selection.
     */
    interface View extends FZIBaseView<FZSelectTopicContract.Presenter> {
        void showData();

        void showError(String message);

        /**
         * Index selects one of the tabs.
         */
        void showTab(int index);

        void showErrorText(String info);
    }
}
