/*
 * Presenter for joining an institute together: it reports whether joining is possible or done, the
 * selection state and the institute name, and starts the join.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.lib.childbase.FZIBasePresenter;

public interface InstituteTogetherContract$Presenter extends FZIBasePresenter {
    boolean canJoin();

    String getInstituteName();

    boolean isJoined();

    boolean isSelected();

    void joinTogether();
}
