package com.fz.childmodule.picbook.ui.constract;

import android.content.Context;

import com.fz.childmodule.picbook.data.bean.PicBookHomeCategory;
import com.fz.childmodule.picbook.data.impl.ITagItem;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

/**
 * Contract of the all-books page: difficulty tags, learned/unlearned tags and the books of the
 * selected difficulty.
 */
public interface PicAllBookConstract {

    interface Presenter extends FZIBasePresenter {
        List<ITagItem> getDifficultyItems();

        List<ITagItem> getTagItems();

        List<PicBookHomeCategory.IllustrationListsBean> getIllustrationLists();

        String getCategoryId();

        String getSelectedDifficultyId();

        void loadIllustrations(String difficulty);

        void selectDifficulty(int position);

        void selectTag(int position);
    }

    interface View extends FZIBaseView<Presenter> {
        Context getContext();

        /**
         * Redraws the difficulty tags and scrolls to position; -1 only redraws.
         */
        void updateDifficultyTags(int position);

        void refreshStatusTags();

        void refreshBookList();
    }
}
