/*
 * Serializable bean for one item in a strategy's content list. It mixes server fields with client
 * playback state kept in play_state and progress. The is_vip and is_audition flags mean true only
 * when equal to 1, as read by isVip and isTestListening.
 */
package refactor.business.strategy.model.bean;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZStrategyContentInfo implements Serializable, FZBean {
    private static final long serialVersionUID = 1;

    public String album_id;

    public boolean isBuy;
    public int is_audition;
    public int is_vip;
    public int level;
    public String strate_audio;
    public String strate_title;
    public String strate_url;
    public String title;

    public String id;
    public int position;

    /**
     * play_state and progress are client-side state and are left out of toString.
     */
    public int play_state = 5;
    public int progress;

    public boolean isVip() {
        return is_vip == 1;
    }

    public boolean isTestListening() {
        return is_audition == 1;
    }

    @Override
    public String toString() {
        return "FZStrategyInfo{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", is_vip=" + is_vip +
                ", strate_audio='" + strate_audio + '\'' +
                ", level=" + level +
                ", album_id='" + album_id + '\'' +
                '}';
    }
}
