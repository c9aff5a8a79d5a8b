/*
 * Carries the parameters for one comment list screen: the target object, the comment being replied
 * to or located, the posted text or audio, and the subscribe and collect state. A free-form string
 * map holds extra keys such as the TV course constants. Integer flags count as set when they are 1
 * or more.
 */
package refactor.common.baseUi.comment.model.bean;

import java.util.HashMap;

import refactor.common.base.FZBean;

public class FZCommentParamas implements FZBean {
    public String objectId;
    public String commentId;
    public String commentUid;
    public String dataType = "specailCol";
    public String content;
    public String audio;
    public int auidoTimeLen;
    public String report_url;
    public String locationCommentId;
    public int locationCommentRankRow;

    public int subscribable;
    public int subscribe_id;

    public int collect_id;

    public int totalComments;

    HashMap<String, String> otherParamas = new HashMap<>();

    public static final String TV_COURSE_ID = "tv_course_id";
    public static final String TV_EPS = "tv_eps";

    public void addOtherParamas(String key, String paramas) {
        otherParamas.put(key, paramas);
    }

    public String getStringParama(String key) {
        return otherParamas.get(key);
    }

    /**
     * A missing key or a non-numeric value makes parseInt throw, and the exception is swallowed,
     * so the result is 0. A stored value of "7" gives 7.
     */
    public int getIntParama(String key) {
        int intParama = 0;

        try {
            intParama = Integer.parseInt(otherParamas.get(key));
        } catch (Exception e) {
        }

        return intParama;

    }

    public HashMap<String, String> getOtherParamas() {
        return otherParamas;
    }

    public boolean isSubscribable() {
        return subscribable >= 1;
    }

    public boolean isCollect() {
        return collect_id >= 1;
    }

    public boolean isSub() {
        return subscribe_id >= 1;
    }
}
