/*
 * One row of a mastery list, tagged by type: the word and sentence types carry item lists, filled
 * after construction through the setters, while the two count types use the count field. Type
 * numbers differ from MasterInfo, where 2 means sentence; here 2 is TYPE_WORD_COUNT.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class MasterList implements IKeep {
    public static final int TYPE_WORD = 1;
    public static final int TYPE_WORD_COUNT = 2;
    public static final int TYPE_SENTENCE = 3;
    public static final int TYPE_SENTENCE_COUNT = 4;

    public int type;
    public int count;

    public List<MasterWord> masterWordList;
    public List<MasterSentence> masterSentenceList;

    /**
     * Leaves count at 0 and both lists null until the matching setter is called.
     */
    public MasterList(int type) {
        this.type = type;
    }

    /**
     * For rows that show a number; both lists stay null.
     */
    public MasterList(int type, int count) {
        this.type = type;
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public List<MasterWord> getMasterWordList() {
        return masterWordList;
    }

    public void setMasterWordList(List<MasterWord> masterWordList) {
        this.masterWordList = masterWordList;
    }

    public List<MasterSentence> getMasterSentenceList() {
        return masterSentenceList;
    }

    public void setMasterSentenceList(List<MasterSentence> masterSentenceList) {
        this.masterSentenceList = masterSentenceList;
    }

    /**
     * A single word with its phonetic and translation; there are no setters, so values come from
     * the constructor or direct field writes.
     */
    public static class MasterWord implements IKeep {
        public String word;
        public String phonetic;
        public String translate;

        public MasterWord(String word, String phonetic, String translate) {
            this.word = word;
            this.phonetic = phonetic;
            this.translate = translate;
        }

        public String getWord() {
            return word;
        }

        public String getPhonetic() {
            return phonetic;
        }

        public String getTranslate() {
            return translate;
        }
    }

    /**
     * A sentence with its translation, filled by the constructor; no setters are declared.
     */
    public static class MasterSentence implements IKeep {
        public String sentence;
        public String translate;

        public MasterSentence(String sentence, String translate) {
            this.sentence = sentence;
            this.translate = translate;
        }

        public String getSentence() {
            return sentence;
        }

        public String getTranslate() {
            return translate;
        }
    }
}
