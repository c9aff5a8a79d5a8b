/*
 * Handles a tap on the fourth option view by sending index 3 and the bound options list to
 * onOptionClick, which scores and reports the answer.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceInterrogative;

import android.view.View;

import java.util.List;

public class TestSentenceInteAdaper$5 implements View.OnClickListener {
    public final TestSentenceInteAdaper adapter;
    public final List options;

    public TestSentenceInteAdaper$5(TestSentenceInteAdaper adapter, List options) {
        this.adapter = adapter;
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        adapter.onOptionClick(3, options);
    }
}
