package com.fz.childmodule.studypark.ui;

/**
 * Hiding the study park home's level-test card.
 */
public class HideEvaluationDialog {

    /**
     * Told when the level-test card was hidden, so the home loads its cards again.
     */
    public interface HideEvaluationListener {
        void refreshData();
    }
}
