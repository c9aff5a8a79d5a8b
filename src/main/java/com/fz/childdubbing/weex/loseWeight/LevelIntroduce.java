/*
 * Describes a level's introduction, holding its goal, course count and its word and sentence
 * knowledge points.
 */
package com.fz.childdubbing.weex.loseWeight;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.Utils;

import java.util.List;

public class LevelIntroduce implements IKeep {

    public String id;
    public String goal;
    public int course_nums;
    public String level_id;
    public List<WordPks> word_kps;
    public List<SentencePks> sentence_kps;
    public String title;

    /**
     * Returns 0 when id is null or not a number; for example, "12" gives 12 and "abc" gives 0.
     */
    public int getIdInt() {
        int ret = 0;
        try {
            ret = Integer.parseInt(id);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Null or empty lists count as zero, so three words and no sentences give 3.
     */
    public int getKnowledgeNum() {
        int ret = 0;
        ret += Utils.isListEmpty(word_kps) ? 0 : word_kps.size();
        ret += Utils.isListEmpty(sentence_kps) ? 0 : sentence_kps.size();
        return ret;
    }
}
