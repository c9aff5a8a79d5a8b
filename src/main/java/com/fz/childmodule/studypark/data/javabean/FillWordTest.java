package com.fz.childmodule.studypark.data.javabean;

import java.util.List;

/**
 * Adds nothing to FillTest; the subclass exists so word fills can be told apart by type.
 */
public class FillWordTest extends FillTest {
    public FillWordTest(List<Word> wordList, List<FillOption> fillOptionList, List<String> correctList) {
        super(wordList, fillOptionList, correctList);
    }
}
