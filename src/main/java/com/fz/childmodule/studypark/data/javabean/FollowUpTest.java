/*
 * A follow-up item that adds nothing to BaseFollowUpTest; it only forwards the constructor
 * arguments.
 */
package com.fz.childmodule.studypark.data.javabean;

public class FollowUpTest extends BaseFollowUpTest {
    public FollowUpTest(boolean isSentence, String content, String translate, int gradeType, String contentAnalysis) {
        super(isSentence, content, translate, gradeType, contentAnalysis);
    }

}
