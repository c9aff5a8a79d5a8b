package com.fz.childmodule.mine.sharebook;

import com.fz.lib.childbase.FZListDataContract;

public interface FZShareTextbookContract {
    interface ViewCount {
        void showCount(int count);
    }

    interface Presenter<D>  extends FZListDataContract.Presenter<D> {
        void selectPage(int page);

        void reloadTextbooks();

        /** Adds count (negative to take away) to the number of selected receivers. */
        void addCount(int count);

        /** Sends the share message to each selected receiver. */
        void shareToSelected();
    }

    interface View<D> extends FZListDataContract.View<Presenter<D>> {
    }
}
