package refactor.business.school.model.bean;

import refactor.common.base.FZBean;

/**
 * One entry of a task ranking, also the type of the user's own entry in FZTaskRankWrapper, with
 * display accessors and a formatted time.
 */
public class FZTaskRank implements FZBean{

    public String uid;
    public String nickname;
    public int score;
    public int use_time; // 秒
    public int is_vip;
    public String avatar;

    public int my_rank;


    public boolean isVip() {
        return is_vip == 1;
    }

    public int getRank() {
        return my_rank;
    }

    public String getName() {
        return nickname;
    }

    /**
     * Same formatting as FZTaskDetail.getCompleteTime: 45 gives "45", and 130 gives "210" (2
     * minutes, 10 seconds).
     */
    public String getTime() {
        String time = "";
        if (use_time < 60) {
            time += use_time + "";
        } else {
            int minute = use_time / 60;
            int second = use_time % 60;
            time += minute + "";
            if (second > 0) {
                time += second + "";
            }
        }
        return time;
    }

    public int getScore() {
        return score;
    }

    public String getHead() {
        return avatar;
    }

}
