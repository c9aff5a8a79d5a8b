package com.fz.childmodule.picbook.ui.constract;

import com.fz.childmodule.picbook.data.bean.RankItem;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Contract of a picture book's ranking lists (hot and support).
 */
public interface PicBookHotConstract {

    interface Presenter extends FZListDataContract.Presenter<RankItem> {
        /**
         * Counts one more play for the item at position.
         */
        void addViews(int position);

        /**
         * Likes the work at position.
         */
        void supportItem(int position);
    }

    interface View extends FZListDataContract.View<Presenter> {
    }
}
