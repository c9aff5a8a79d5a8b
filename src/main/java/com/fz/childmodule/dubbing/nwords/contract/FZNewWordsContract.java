package com.fz.childmodule.dubbing.nwords.contract;

import com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment.FZListDataContract;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsBean;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsSettingBean;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsStatisticalBean;

/**
 * Contract FZNewWordsContract: its pieces (files) FZNewWordsContract$Presenter, FZNewWordsContract$View folded in as nested types; those files stay out of the build.
 */
public interface FZNewWordsContract {
    interface Presenter extends FZListDataContract.Presenter<FZNewWordsBean> {
        /**
         * Positions are indexes into the presenter's current list and must be valid for it.
         */
        void deleteWord(int position);

        FZNewWordsSettingBean getSettings();

        int getTotalCount();

        int getWordCount();

        void updateWordStatus(int position, String followResult);

        /**
         * flag, score and realscore are forwarded together for the word at position.
         */
        void saveScore(int position, int flag, int score, int realscore);

        boolean hasMore();

        void requestNextPage();

        void refreshWords();

        void searchWords(String keyword);

    }

    interface View extends FZListDataContract.View<FZNewWordsContract.Presenter> {
        void showEmptyView();

        /**
         * Receives the review state through reviews_type, codes 1 to 4.
         */
        void showStatistics(FZNewWordsStatisticalBean wordsStatisticalBean);
    }
}
