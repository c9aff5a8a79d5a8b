/*
 * A follow-up test that adds a picture reference to the base item's text, translation and grade
 * fields.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.meituan.robust.ChangeQuickRedirect;

public class FollowUpPictureTest extends BaseFollowUpTest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String pic;

    /**
     * pic comes before gradeType in the argument list, unlike the order of the super call.
     */
    public FollowUpPictureTest(boolean isSentence, String content, String translate, String pic, int gradeType, String contentAnalysis) {
        super(isSentence, content, translate, gradeType, contentAnalysis);
        this.pic = pic;
    }

    public String getPic() {
        return this.pic;
    }

}
