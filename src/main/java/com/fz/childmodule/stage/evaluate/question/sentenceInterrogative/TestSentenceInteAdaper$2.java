/*
 * Handles a tap on the first option view by passing index 0 and the bound options list to the
 * adapter's onOptionClick, which scores and reports the answer.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceInterrogative;

import android.view.View;

import java.util.List;

public class TestSentenceInteAdaper$2 implements View.OnClickListener {
    public final TestSentenceInteAdaper adapter;
    public final List options;

    public TestSentenceInteAdaper$2(TestSentenceInteAdaper adapter, List options) {
        this.adapter = adapter;
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        adapter.onOptionClick(0, options);
    }
}
