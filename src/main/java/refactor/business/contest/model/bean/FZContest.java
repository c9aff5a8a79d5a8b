/*
 * Holds one contest as received from the server, with begin and end as timestamp strings in
 * seconds. timeString and statusString both compare these with the current time in seconds, reset
 * status as a side effect and return a localized label, so call one of them before reading status.
 * Both parse with Long.valueOf, so a null or non-numeric time throws NumberFormatException.
 */
package refactor.business.contest.model.bean;

import com.prilavex.child.peiyin.R;

import java.io.Serializable;

import refactor.AppContext;
import refactor.common.utils.DateUtil2;
import refactor.common.base.FZBean;

public class FZContest implements Serializable, FZBean {

    public static final int WAITING_STATUS = 0;
    public static final int STARTING_STATUS = 1;
    public static final int END_STATUS = 2;


    public int id;
    public String url;
    public String title;
    public String pic; // 图片
    public String avatar; // 用户头像
    public int uid;  // 用户id

    public int join_nums;
    public int show_nums;

    public String begin_time; // 时间戳，秒
    public String end_time; // 时间戳，秒
    public int status; // 比赛状态。 0为未开始，1为进行中，2为已结束。
    public int is_join; // 是否参加。1为已参加， 0为未参加。


    /**
     * A begin still in the future gives waiting, with the interval from now to begin. Otherwise,
     * an end still in the future gives running, with the interval from now to end. Anything else
     * gives ended. A time equal to now counts as past, so begin == now falls into the running
     * branch. The three ints from DateUtil2.getTimeInterval fill the format's three placeholders.
     */
    public String timeString() {
        long begin = Long.valueOf(begin_time);
        long end = Long.valueOf(end_time);
        long now = System.currentTimeMillis() / 1000;
        String timeStr;
        if (begin > now) {
            int[] times = DateUtil2.getTimeInterval(now, begin);
            this.status = WAITING_STATUS;
            timeStr = String.format(AppContext.getInstance().getString(R.string.contest_waiting), times[0], times[1], times[2]);
        } else if (end > now) {
            int[] times = DateUtil2.getTimeInterval(now, end);
            this.status = STARTING_STATUS;
            timeStr = String.format(AppContext.getInstance().getString(R.string.contest_starting), times[0], times[1], times[2]);
        } else {
            this.status = END_STATUS;
            timeStr = AppContext.getInstance().getString(R.string.contest_end);
        }
        return timeStr;
    }

    /**
     * Applies the same phase rules as timeString but returns only the status label, with no
     * interval.
     */
    public String statusString() {
        long begin = Long.valueOf(begin_time);
        long end = Long.valueOf(end_time);
        long now = System.currentTimeMillis() / 1000;
        String statusStr;
        if (begin > now) {
            this.status = WAITING_STATUS;
            statusStr = AppContext.getInstance().getString(R.string.contest_waiting_value);
        } else if (end > now) {
            this.status = STARTING_STATUS;
            statusStr = AppContext.getInstance().getString(R.string.contest_starting_value);
        } else {
            this.status = END_STATUS;
            statusStr = AppContext.getInstance().getString(R.string.contest_end);
        }
        return statusStr;
    }

}
