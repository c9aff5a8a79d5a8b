package com.fz.childmodule.mine.sharebook;

import com.fz.lib.childbase.FZListDataContract;

public interface FZShareTextbookContract {
    interface ViewCount {
        void showCount(int count);
    }

    interface Presenter<D>  extends FZListDataContract.Presenter<D> {
        void selectPage(int page);

        void reloadTextbooks();
    }

    interface View<D> extends FZListDataContract.View<Presenter<D>> {
    }
}
