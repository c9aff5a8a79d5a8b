package com.fz.childmodule.studynavigation.dubReport;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javabean.FZDubReportHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * Dubbing report of one work as the server sends it: the stored grading result, the knowledge
 * points the course practises and whether the checkpoint was passed. reportHandle and
 * canShowReport are filled in on the phone from the grading result.
 */
public class DubbingReprotKnowledge implements IKeep {

    /**
     * Grading result of every sentence, as the JSON the grading SDK produced.
     */
    public String evalue_original_json;

    /**
     * Url of the work's audio.
     */
    public String audio;

    /**
     * Grading engine the result came from; the parsers read it.
     */
    public int evalue_type;

    /**
     * 1 when the knowledge checkpoint of this work was passed.
     */
    public int pass_status;

    public String record_id;

    public List<KpListsBean> kpLists = new ArrayList<>();

    /**
     * Words the server marked as badly pronounced.
     */
    public List<FZShowResult.BadWordsBean> badWords = new ArrayList<>();

    /**
     * Built on the phone from evalue_original_json.
     */
    public transient FZDubReportHandle reportHandle;

    public transient boolean canShowReport;

    /**
     * One knowledge point of the course.
     */
    public static class KpListsBean implements IKeep {
        public String id;
        public String title;

        /**
         * Set on the phone from the report's pass_status.
         */
        public boolean isPass;
    }
}
