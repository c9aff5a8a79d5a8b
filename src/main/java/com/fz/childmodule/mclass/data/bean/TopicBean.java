/*
 * Holds a topic's word and sentence lists with their exercises, plus one shared exercise_type list
 * from which both getters build a per-mode view. Each getter keeps the entries whose show string
 * contains its mode digit ("1" for words, "2" for sentences) and fills mUITypes with that entry's
 * subtypes filtered by the same digit. The word view reuses and changes the stored entries, while
 * the sentence view works on clones, so selection flags set in one view don't reach the other.
 * Both getters first ask PatchProxy and return its result when supported.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javabean.PublishExerciseInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TopicBean implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The only source for both getters; a null list makes either of them throw.
     */
    public List<TopicExerciseTypeBean> exercise_type;
    public List<WordBean> sentense;
    public List<PublishExerciseInfo.WordExercise> sentense_exercises;
    public List<WordBean> word;
    public List<PublishExerciseInfo.WordExercise> word_exercises;

    public static class WordBean implements IKeep {
        public String id;
        public boolean isSelected;
        public String root_en;
    }

    public List<TopicExerciseTypeBean> getWordExerciseTypeBeans() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9544, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        Iterator<TopicExerciseTypeBean> it = this.exercise_type.iterator();
        while (it.hasNext()) {
            TopicExerciseTypeBean next = it.next();
            // contains, not equals, so a show value such as "12" puts the entry in both the word
            // and the sentence view; a null show throws.
            if (next.show.contains("1")) {
                // Overwrites mUITypes on the stored entry itself, so the returned list shares
                // objects with exercise_type.
                next.mUITypes = next.getTypes(1);
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    public List<TopicExerciseTypeBean> getSentenceExerciseTypeBeans() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9545, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        Iterator<TopicExerciseTypeBean> it = this.exercise_type.iterator();
        while (it.hasNext()) {
            TopicExerciseTypeBean next = it.next();
            if (next.show.contains("2")) {
                // The sentence view gets its own copy with freshly cloned subtypes, so setting
                // mUITypes and selection flags here leaves the word view's entries alone.
                TopicExerciseTypeBean cloneObject = next.getCloneObject();
                cloneObject.mUITypes = cloneObject.getTypes(2);
                arrayList.add(cloneObject);
            }
        }
        return arrayList;
    }
}
