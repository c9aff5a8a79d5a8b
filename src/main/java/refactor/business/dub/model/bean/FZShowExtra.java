/*
 * Gathers the scores, duration, course, task and group ids and per-sentence data of a finished
 * dub, and renders the four scores as one comma-separated string.
 */
package refactor.business.dub.model.bean;

import com.prilavex.child.peiyin.database.course.Course;

import java.io.Serializable;
import java.util.List;

import refactor.business.school.model.bean.FZUploadSentence;
import refactor.common.base.FZBean;

public class FZShowExtra implements Serializable, FZBean {
    public int totalScore;
    public int accuracyScore;
    public int fluencyScore;
    public int integrityScore;
    public boolean isCanGrade;//是否要评测
    public long duringTime;

    public String taskId;
    public String groupId;

    public Course course;

    public boolean isChinese;
    public List<FZUploadSentence> sentences;
    public List<FZDubReportCard> dubReportCards;
    public List<String> words;

    public boolean hasGrade() {
        // A negative total score means no grade; a total of 0 still counts as graded.
        return totalScore >= 0;
    }

    public String getAllScore() {
        // When isCanGrade is false, all four slots are -1 whatever scores are stored; otherwise
        // the result looks like "88,90,85,80".
        return isCanGrade ? (totalScore + "," + accuracyScore + "," + fluencyScore + "," + integrityScore) : "-1,-1,-1,-1";
    }

}
