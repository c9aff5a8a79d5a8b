/*
 * A knowledge item that reports its type as TYPE_WORD or TYPE_SENTENCE and exposes lists of words
 * and sentences.
 */
package com.fz.childdubbing.weex.loseWeight;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public interface IKnowledgeBean extends IKeep {
    int TYPE_WORD = 1;
    int TYPE_SENTENCE = 2;

    int getType();

    List<WordPks> getWordList();

    List<SentencePks> getSentenceList();

}
