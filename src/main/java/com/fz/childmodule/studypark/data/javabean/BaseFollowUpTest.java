/*
 * A read-along test item on top of LessonTest: it holds the text, translation, analysis and
 * answer, plus a gradeType code. That code picks which text is graded and maps to a normalized
 * grade type. Only content_answer is set outside the constructor.
 */
package com.fz.childmodule.studypark.data.javabean;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BaseFollowUpTest extends LessonTest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String content;
    public String translate;
    public int gradeType;
    public boolean isSentence;
    public String content_analysis; //解析

    /**
     * content_answer is not a parameter, so it stays null until assigned directly.
     */
    public BaseFollowUpTest(boolean isSentence, String content, String translate, int gradeType, String content_analysis) {
        this.isSentence = isSentence;
        this.content = content;
        this.translate = translate;
        this.gradeType = gradeType;
        this.content_analysis = content_analysis;
    }

    public String getContent() {
        return this.content;
    }

    public String content_answer; //跟读答案
    public String getContentAnswer() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24592, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A null or empty answer becomes "", so callers never receive null here.
        return TextUtils.isEmpty(this.content_answer) ? "" : this.content_answer;
    }

    /**
     * Only type 3 grades the analysis text; every other code grades content.
     */
    public String getGradeContent() {
        return this.gradeType == 3 ? this.content_analysis : this.content;
    }

    /**
     * The raw codes are normalized: 1 becomes 0, 3 stays 3, and anything else, such as 0 or 2,
     * becomes 1.
     */
    public int getGradeType() {
        switch (this.gradeType) {
            case 1:
                return 0;
            case 3:
                return 3;
            default:
                return 1;
        }
    }

    public String getTranslate() {
        return this.translate;
    }

    public boolean isSentence() {
        return this.isSentence;
    }
}
