/*
 * Declares the view and presenter roles for the textbook list. The view can redraw a single row,
 * and the presenter syncs an item with its download record and exposes the publisher name and
 * grade.
 */
package refactor.business.learn.collation.collationList;

import refactor.business.learn.collation.myCollation.FZMyCollation;
import refactor.common.base.FZListDataContract;

public interface FZCollationListContract {

    interface View2 extends FZListDataContract.View<Presenter> {
        void refreshItem(int position);
    }

    interface Presenter extends FZListDataContract.Presenter<FZMyCollation> {
        void updateDbCollation(FZMyCollation collation, boolean forceDownload);
        String getPublishName();
        int getGrade();
    }
}
