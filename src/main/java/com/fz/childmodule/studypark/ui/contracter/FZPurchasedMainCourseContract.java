/*
 * Binds a list view to a presenter that serves FZPurchasedMainCourse items, adding no methods to
 * the shared list-data contract.
 */
package com.fz.childmodule.studypark.ui.contracter;

import com.fz.childmodule.studypark.data.javabean.FZPurchasedMainCourse;
import com.fz.lib.childbase.FZListDataContract;

public interface FZPurchasedMainCourseContract {
    interface View extends FZListDataContract.View<Presenter>{
    }
    interface Presenter extends FZListDataContract.Presenter<FZPurchasedMainCourse>{
    }
}
