/*
 * Handles a tap on the third option view by sending index 2 and the bound options list to
 * onOptionClick, which scores and reports the answer.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceInterrogative;

import android.view.View;

import java.util.List;

public class TestSentenceInteAdaper$4 implements View.OnClickListener {
    public final TestSentenceInteAdaper adapter;
    public final List options;

    public TestSentenceInteAdaper$4(TestSentenceInteAdaper adapter, List options) {
        this.adapter = adapter;
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        adapter.onOptionClick(2, options);
    }
}
