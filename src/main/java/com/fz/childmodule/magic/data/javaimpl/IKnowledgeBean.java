/*
 * Contract for a knowledge entry that reports whether it holds words or sentences through
 * TYPE_WORD (1) or TYPE_SENTENCE (2), and exposes the matching lists.
 */
package com.fz.childmodule.magic.data.javaimpl;

import com.fz.childmodule.magic.data.javabean.SentencePks;
import com.fz.childmodule.magic.data.javabean.WordPks;
import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public interface IKnowledgeBean extends IKeep {
    int TYPE_WORD = 1;
    int TYPE_SENTENCE = 2;

    int getType();
    List<WordPks> getWordList();
    List<SentencePks> getSentenceList();
}
