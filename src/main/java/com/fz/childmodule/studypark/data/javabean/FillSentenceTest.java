package com.fz.childmodule.studypark.data.javabean;

import java.util.List;

/**
 * Adds nothing to FillTest; the subclass exists only so sentence fills can be told apart by type.
 */
public class FillSentenceTest extends FillTest {
    public FillSentenceTest(List<Word> wordList, List<FillOption> fillOptionList, List<String> correctList) {
        super(wordList, fillOptionList, correctList);
    }
}
