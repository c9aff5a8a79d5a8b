/*
 * Serializable bean for a strategy album's full detail: pricing, purchase flag, share text,
 * description blocks and the strategist's profile. Its helpers turn raw server fields into
 * decisions. Purchase is true when the flag is 1, free and VIP-free come from parsing price
 * strings, a teacher is present when the uid is non-empty, and the view count gets a display form.
 */
package refactor.business.strategy.model.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import refactor.common.base.FZBean;

public class FZStrategyDetailInfo implements Serializable, FZBean {
    private static final long serialVersionUID = 1;

    public String album_id;
    public String album_title;
    public int course_num;

    public ArrayList<StrategyDetailDesc> desc;

    public String teacher_info;
    public String teacher_name;
    public String strate_info;
    public String strate_price;

    public String strate_vip_price;

    public int strate_view;
    public String strate_pic;
    public int strate_isbuy;

    public String share_title;
    public String share_description;
    public String share_pic;
    public String share_url;

    public String strate_uid; //策略师uid
    public String strate_nickname; // 策略师名字
    public String strate_avatar; // 策略师头像
    public String strate_user_number; // 多少人学过


    public boolean hasTeacher() {
        return !TextUtils.isEmpty(strate_uid);
    }

    public boolean isBuy() {
        return strate_isbuy == 1;
    }

    public String getFormatStudyNum() {
        // Below 10000 the raw count is shown with 次; otherwise it is divided by 10000 to one
        // decimal with 万次. For example, 9999 gives "9999次" and 12345 gives "1.2万次". String.format
        // uses the default locale, so the decimal mark can differ.
        return strate_view < 10000 ? strate_view + "次" : String.format("%.1f", strate_view / (10000f)) + "万次";
    }

    public boolean isVipFree() {
        try {
            // A price of "0" or below counts as VIP-free. A null or non-numeric string throws, is
            // caught and yields false, so a missing price is never treated as free.
            float price = Float.parseFloat(this.strate_vip_price);
            return price <= 0;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isFree() {
        try {
            // Same rule as isVipFree, applied to the normal price: "0" gives true, while null or
            // "abc" gives false.
            float price = Float.parseFloat(this.strate_price);
            return price <= 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * One description block with image size, picture and texts. As a non-static inner class, each
     * instance belongs to an enclosing detail info.
     */
    public class StrategyDetailDesc implements FZBean {
        public int height;
        public int width;
        public String desc;
        public String pic;
        public String sub_title;
        public String title;
    }

    @Override
    public String toString() {
        // Leaves out the VIP price, share fields and strategist fields.
        return "FZStrategyDetailInfo{" +
                "album_id='" + album_id + '\'' +
                ", strate_price='" + strate_price + '\'' +
                ", album_title='" + album_title + '\'' +
                ", course_num=" + course_num +
                ", teacher_name='" + teacher_name + '\'' +
                ", teacher_info='" + teacher_info + '\'' +
                ", strate_info='" + strate_info + '\'' +
                ", strate_view='" + strate_view + '\'' +
                ", strate_pic='" + strate_pic + '\'' +
                ", strate_isbuy=" + strate_isbuy +
                '}';
    }
}
