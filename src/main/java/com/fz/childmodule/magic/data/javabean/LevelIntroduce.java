/*
 * Describes a level: its title, goal, course count, and the word and sentence knowledge points it
 * covers. getKnowledgeNum adds the two list sizes, and getIdInt parses the string id.
 */
package com.fz.childmodule.magic.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.Utils;

import java.util.List;

public class LevelIntroduce implements IKeep {

    public String title;
    public String id; //等级 空
    public String goal;
    public int course_nums;
    public String level_id;

    public List<WordPks> word_kps;

    public List<SentencePks> sentence_kps;


    /**
     * A list is added only when Utils.isEmpty reports it non-empty. For example, 3 word points and
     * an empty sentence list give 3.
     */
    public int getKnowledgeNum(){
        int n = 0;
        if (!Utils.isEmpty(word_kps)){
            n+=word_kps.size();
        }
        if (!Utils.isEmpty(sentence_kps)){
            n+=sentence_kps.size();
        }
        return n;
    }

    /**
     * Any parse failure returns 0 instead of throwing, including a null, blank or non-numeric id.
     */
    public int getIdInt(){
        try {
            return Integer.parseInt(id);
        } catch (Exception e){
            return 0;
        }
    }
}
