/*
 * Lists the word categories an IntensifyWordItem can carry: all, unlearned, learning and mastered.
 */
package com.fz.childmodule.dubbing.nwords.model.bean;

import com.meituan.robust.ChangeQuickRedirect;

public enum VocabularyStatus {

    /** 所有单词类型*/
    ALL,

    /** 未学单词类型*/
    UNLEARN,

    /** 学习中单词类型*/
    LEARNING,

    /** 已掌握单词类型*/
    MASTER;
    public static ChangeQuickRedirect changeQuickRedirect;
}
