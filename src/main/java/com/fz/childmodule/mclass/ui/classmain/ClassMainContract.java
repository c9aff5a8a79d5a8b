package com.fz.childmodule.mclass.ui.classmain;

import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract for the class zone: the presenter checks who the user is (guest, teacher and the state
 * of the teacher verification, student with or without a class) and the view shows the page for
 * that identity.
 */
public interface ClassMainContract {
    interface View extends FZIBaseView<Presenter> {
        /**
         * A guest, or a student who has not joined a class.
         */
        void showNoClass();

        /**
         * A student who has joined a class.
         */
        void showStudentClass();

        void showTeacherAuthPassed();

        void showTeacherAuthRejected();

        void showTeacherAuthNotApplied();

        void showTeacherAuthPending();

        /**
         * The teacher verification state as refreshTeacherAuth fetched it.
         */
        void showTeacherAuthStatus(FZTeacherAuthStatus authStatus);

        /**
         * The user saved after an identity switch (loadUser).
         */
        void onUserLoaded();
    }

    interface Presenter extends FZIBasePresenter {
        /**
         * True when the stored institution identity is "2" or "3".
         */
        boolean isInsIdentityUser();

        /**
         * Fetches which task types the server supports and stores one flag per type.
         */
        void loadTaskSupport();

        void checkUserIdentity();

        /**
         * Switches the user's school identity (1 teacher, 2 student) and saves the user the server
         * returns.
         */
        void loadUser(int position);

        void refreshTeacherAuth();
    }
}
