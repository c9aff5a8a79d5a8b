/*
 * Declares the dubbing-choice list's view and presenter roles; the presenter adds selectItem to
 * mark one position as chosen.
 */
package com.fz.childmodule.mine.dublist.dubchoice;

import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.lib.childbase.FZListDataContract;

public interface DubbingListChoiceContract {

    interface View extends FZListDataContract.View<Presenter> {

    }

    interface Presenter extends FZListDataContract.Presenter<DubbingArt> {

        void selectItem(int pos);

    }
}
