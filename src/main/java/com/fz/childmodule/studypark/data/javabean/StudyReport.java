/*
 * Holds a study report as plain public fields, with nested types for share details, sentence and
 * word tallies, and per-item improvement entries. The getters only return fields, with no
 * conversion or defaults, so a field never set yields null for objects and zero for numbers.
 * Sentences and Words have the same shape, each carrying learned, total and grasped counts plus a
 * list of Improves entries.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class StudyReport implements IKeep{

    /**
     * share_info
     */
    public ShareInfo share_info;

    /**
     * Read through getFinishedNum; the getter names drop the field's trailing s, so search for
     * getFinishedNum rather than the field name.
     */
    public int finished_nums;

    public int lessons_nums;

    public Sentences sentences;

    //总训练天数
    public int train_days;
    public int train_total_time;

    public  Words words;

    /**
     * Replaces the whole share block; passing null clears it.
     */
    public void setShare_info(ShareInfo share_info) {
        this.share_info = share_info;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }

    public int getFinishedNum() {
        return finished_nums;
    }

    public int getLessonsNum() {
        return lessons_nums;
    }

    public Sentences getSentences(){
        return sentences;
    }

    public int getTrainDays(){
        return train_days;
    }

    public int getTrainTotalTime(){
        return  train_total_time;
    }

    public Words getWords(){
        return words;
    }

    /**
     * learned_nums, nums and grasped_nums are independent ints, and nothing here checks that
     * learned or grasped stays within nums. list stays null if never set, so callers of
     * getImproves must check before iterating.
     */
    public static class Sentences implements IKeep{
        public int learned_nums;
        public int nums ;
        public int grasped_nums;

        public List<Improves> list;

        public int getLearnedNum() {
            return learned_nums;
        }

        public int getNum() {
            return nums;
        }

        public int getGraspedNum() {
            return grasped_nums;
        }

        public List<Improves >getImproves(){
            return list;
        }
    }

    /**
     * Same layout as Sentences but a separate type, so a change to one is not carried over to the
     * other.
     */
    public static class Words implements IKeep{
        public int learned_nums;
        public int nums ;
        public int grasped_nums;

        public List<Improves> list;

        public int getLearnedNum() {
            return learned_nums;
        }

        public int getNum() {
            return nums;
        }

        public int getGraspedNum() {
            return grasped_nums;
        }

        public List<Improves >getImproves(){
            return list;
        }
    }

    /**
     * One entry in a Sentences or Words list. Every field, grasp_score and the two type fields
     * included, is a String, so any numeric comparison needs parsing by the caller.
     */
    public static class Improves implements IKeep{

        public String id;

        public  String content;

        public  String content_analysis;

        public String translate;

        public String grasp_score;

        public String exercise_type;

        public String grasp_type;

        public String audio;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getContentAnalysis() {
            return content_analysis;
        }

        public String getTranslate() {
            return translate;
        }

        public String getGraspScore() {
            return grasp_score;
        }

        public String getExerciseType() {
            return exercise_type;
        }

        public String getGraspType() {
            return grasp_type;
        }

        public String getAudio() {
            return audio;
        }
    }

    /**
     * Unlike the report counts, has setters as well as getters, so a caller can fill or replace
     * the share details after the report is built.
     */
    public static class ShareInfo implements IKeep{
        //分享链接
        public String share_url;

        //分享标题
        public String share_title;

        //分享描述
        public String share_description;

        //分享图标
        public String share_pic;

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_description() {
            return share_description;
        }

        public void setShare_description(String share_description) {
            this.share_description = share_description;
        }

        public String getShare_pic() {
            return share_pic;
        }

        public void setShare_pic(String share_pic) {
            this.share_pic = share_pic;
        }
    }
}
