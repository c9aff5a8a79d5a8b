/*
 * Splits its comma-separated word and sentence fields into arrays of ids.
 */
package com.fz.childdubbing.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class ExerciseFilter implements IKeep {
    public String sentense;
    public String word;

    public String[] getWordIds(){
        // For example, 1, 2,,3 becomes 1,2,3, and splits into 1, 2 and 3, because split drops the
        // trailing empty entry; a null field yields the single entry null.
        String joined = (word + ",").replaceAll(" " , "").replaceAll(",," , ",");
        return joined.split(",");
    }

    public String[] getSenIds(){
        String joined = (sentense + ",").replaceAll(" " , "").replaceAll(",," , ",");
        return joined.split(",");
    }
}
