/*
 * Pairs a sentence with its score and renders them as one colon-joined string.
 */
package refactor.business.school.model.bean;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * 批改单句上传实体
 */

public class FZUploadSentence implements Serializable, FZBean {

    public String sentence;
    public String score;
    public int id;

    /**
     * For example, "hello" and "80" give "hello:80"; a null field prints as "null".
     */
    public String getJson() {
        return sentence + ":" + score;
    }

}
