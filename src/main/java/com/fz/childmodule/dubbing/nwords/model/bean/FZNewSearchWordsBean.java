/*
 * Carries the result of adding new words: a count of new words plus the list of added word
 * records. Each record is a plain holder whose getters and setters only read and write its public
 * fields, so code may use either form. The outer bean is Serializable, and its static
 * changeQuickRedirect field is left out of Java serialization because static fields never take
 * part in it.
 */
package com.fz.childmodule.dubbing.nwords.model.bean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/*
*   新增词数
*/
public class FZNewSearchWordsBean implements IKeep, Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int new_words; //生词数
    public List<AddWordsBean> add_words; //添加单词列表

    /**
     * One added word: the row id and word_id are separate strings, the timestamps and uid are
     * ints, and uploaded is an int flag, whereas FZNewWordsCompleteBean keeps the same kinds of
     * values as strings.
     */
    public static class AddWordsBean implements IKeep {
        public int create_time;
        public String id;
        public int uid;
        public int update_time;
        public int uploaded;
        public String word;
        public String word_id;

        public static ChangeQuickRedirect changeQuickRedirect;

        public int getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public int getUploaded() {
            return uploaded;
        }

        public String getWord() {
            return word;
        }

        public String getWord_id() {
            return word_id;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public void setUploaded(int uploaded) {
            this.uploaded = uploaded;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void setWord_id(String word_id) {
            this.word_id = word_id;
        }
    }

    /**
     * Returns the stored list itself, which is null until something assigns it.
     */
    public List<AddWordsBean> getAdd_words() {
        return add_words;
    }

    public int getNew_words() {
        return new_words;
    }

    public void setAdd_words(List<AddWordsBean> add_words) {
        this.add_words = add_words;
    }

    public void setNew_words(int new_words) {
        this.new_words = new_words;
    }
}
