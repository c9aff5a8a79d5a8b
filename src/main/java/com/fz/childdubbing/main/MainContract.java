package com.fz.childdubbing.main;

import com.fz.childdubbing.data.bean.MagicCartoonCoupon;
import com.fz.childmodule.match.data.javabean.FZContestQueryResult;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract of the main screen (MainFragment and MainPresenter): the tab to open, the unread
 * messages of the me tab, and the codes found in the clipboard.
 */
public interface MainContract {

    interface View extends FZIBaseView<Presenter> {
        /** A contest was found for a "[code]" copied to the clipboard. */
        void showJoinContestDialog(String queryId, FZContestQueryResult result);

        /** A magic cartoon coupon was found for a "{code}" copied to the clipboard. */
        void showMagicDialog(String queryId, MagicCartoonCoupon result);

        void getCouponSuccess();
    }

    interface Presenter extends FZIBasePresenter {
        /** Asks for the unread message counts and shows the me tab's red point when any. */
        void checkUnReadMsgCount();

        /** The tab the screen opens on (0 home, 1 study park, 2 class, 3 me). */
        int getDefaultIndex();

        void checkContestInfo(String code);

        void checkMagicContestInfo(String code);
    }
}
