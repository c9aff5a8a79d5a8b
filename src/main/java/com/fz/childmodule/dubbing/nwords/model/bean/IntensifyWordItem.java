/*
 * Display model for one intensified-vocabulary word, built from an IntensifyWordsEntity plus a
 * category chosen by the caller. The constructor sets all fields at once, and the class adds
 * getters but no setters.
 */
package com.fz.childmodule.dubbing.nwords.model.bean;

import com.fz.module.common.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class IntensifyWordItem implements IKeep, Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String word;
    public String phonetic;
    public String translate;
    public boolean isNeedReview;
    public int mastery;
    public VocabularyStatus status;


    public IntensifyWordItem(String id, String word, String phonetic, String translate, boolean isNeedReview, int mastery, VocabularyStatus status) {
        this.id = id;
        this.word = word;
        this.phonetic = phonetic;
        this.translate = translate;
        this.isNeedReview = isNeedReview;
        this.mastery = mastery;
        this.status = status;
    }


    /**
     * Copies id, word, phonetic and translate from the entity, sets isNeedReview only when
     * intensify equals exactly 1 (so 2 gives false), and uses grasp as mastery; status comes from
     * the argument, not the entity. A null entity throws NullPointerException on the first field
     * read unless the proxy handles the call.
     */
    public static IntensifyWordItem mapper(IntensifyWordsEntity entity, VocabularyStatus status) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, status}, null, changeQuickRedirect, true, 5269, new Class[]{IntensifyWordsEntity.class, VocabularyStatus.class}, IntensifyWordItem.class);
        if (result.isSupported) {
            return (IntensifyWordItem) result.result;
        }
        return new IntensifyWordItem(entity.id, entity.word, entity.phonetic, entity.translate, entity.intensify == 1, entity.grasp, status);
    }

    public String getId() {
        return id;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getTranslate() {
        return translate;
    }

    public String getWord() {
        return word;
    }

    public boolean isNeedReview() {
        return isNeedReview;
    }

    public int getMastery() {
        return mastery;
    }

    public VocabularyStatus getStatus() {
        return status;
    }


}
