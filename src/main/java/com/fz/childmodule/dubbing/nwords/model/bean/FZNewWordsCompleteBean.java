/*
 * Describes a user's word-learning state: how many new words there are, how many earlier words are
 * unfinished, whether a review plan is configured, and the word list itself. getReviewTip turns
 * is_config and unfinish_num into the label for the review entry. Its patchable method first calls
 * PatchProxy.proxy and returns the proxied result when isSupported is set, running its own body
 * only otherwise.
 */
package com.fz.childmodule.dubbing.nwords.model.bean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class FZNewWordsCompleteBean implements IKeep, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int learn_num; //新词数量
    public int unfinish_num; //未完成历史单词数量
    public int is_config; // 0 未配置 ,1 已经配置
    public List<WordListBean> word_list;

    /**
     * A single word record in which every field, including counts, flags and times, is kept as a
     * String, so callers must parse values such as is_grasp or reads themselves; score, reads and
     * course_views have no accessors and are read through the public fields.
     */
    public static class WordListBean implements IKeep {
        public String word_id;
        public String uid;
        public String create_time;
        public String update_time;
        public String word;
        public String usphonetic;
        public String ukphonetic;
        public String meaning;
        public String cancel_auto_grasp;
        public String is_grasp;
        public String grasp_time;
        public String score;
        public String id;
        public String reads; //阅读次数
        public String course_views; //课程展示次数
        public String uploaded; //是否上传文件
        public static ChangeQuickRedirect changeQuickRedirect;

        public String getCancel_auto_grasp() {
            return cancel_auto_grasp;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getGrasp_time() {
            return grasp_time;
        }

        public String getId() {
            return id;
        }

        public String getIs_grasp() {
            return is_grasp;
        }

        public String getMeaning() {
            return meaning;
        }

        public String getUid() {
            return uid;
        }

        public String getUkphonetic() {
            return ukphonetic;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUploaded() {
            return uploaded;
        }

        public String getUsphonetic() {
            return usphonetic;
        }

        public String getWord() {
            return word;
        }

        public String getWord_id() {
            return word_id;
        }

        public void setCancel_auto_grasp(String cancel_auto_grasp) {
            this.cancel_auto_grasp = cancel_auto_grasp;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setGrasp_time(String grasp_time) {
            this.grasp_time = grasp_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_grasp(String is_grasp) {
            this.is_grasp = is_grasp;
        }

        public void setMeaning(String meaning) {
            this.meaning = meaning;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUkphonetic(String ukphonetic) {
            this.ukphonetic = ukphonetic;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUploaded(String uploaded) {
            this.uploaded = uploaded;
        }

        public void setUsphonetic(String usphonetic) {
            this.usphonetic = usphonetic;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void setWord_id(String word_id) {
            this.word_id = word_id;
        }
    }


    public int getIs_config() {
        return is_config;
    }

    public int getLearn_num() {
        return learn_num;
    }

    /**
     * Picks the review entry label: 去复习 (go review) only when a plan is configured and unfinished
     * words remain, otherwise 复习设置 (review settings). Example: is_config 1 with unfinish_num 0
     * fails the first test and the is_config 0 test, then falls to the last return and gives 复习设置;
     * any is_config other than 0 or 1 does the same.
     */
    public String getReviewTip() {
        // When the proxy reports isSupported, its value replaces the whole body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5261, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (is_config == 1 && getUnfinish_num() > 0) {
            return "去复习";
        } else if (is_config == 0) {
            return "复习设置";
        }
        return "复习设置";
    }

    /**
     * Also read by getReviewTip, where a zero or negative count leads to the settings label.
     */
    public int getUnfinish_num() {
        return unfinish_num;
    }

    public List<WordListBean> getWord_list() {
        return word_list;
    }

    public void setIs_config(int is_config) {
        this.is_config = is_config;
    }

    public void setLearn_num(int learn_num) {
        this.learn_num = learn_num;
    }

    public void setUnfinish_num(int unfinish_num) {
        this.unfinish_num = unfinish_num;
    }

    public void setWord_list(List<WordListBean> word_list) {
        this.word_list = word_list;
    }


}
